/*
 * Lists discovered TV devices by name, with an icon showing which one is connected. A row counts
 * as connected if its Connect SDK device reports so or if its name matches
 * MyApplication.connectedDeviceUniqName; binding such a row sets the public isConnected and
 * currentSelectedPosition fields. moveConnectedDeviceToFirst reorders the shared list so the
 * connected device sits at the top, then redraws all rows.
 */
package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.models.DeviceModel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.DevicesViewHolder> {
    private final ArrayList<DeviceModel> devices;
    /**
     * Set to true when a connected row binds; no code here sets it back to false.
     */
    public Boolean isConnected = false;
    /**
     * Position of the most recently bound connected row; stays -1 until one binds.
     */
    public int currentSelectedPosition = -1;
    private Context context;

    public SearchAdapter(Activity context, ArrayList<DeviceModel> devices) {
        this.devices = devices;
        this.context = context;
    }

    @NonNull
    @Override
    public DevicesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new DevicesViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.ite_tv_name, viewGroup, false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull DevicesViewHolder devicesViewHolder, int position) {
        devicesViewHolder.tv_name.setText(devices.get(position).name);
        Log.d("SearchAdapter", "onBindViewHolder: " + devices.get(position).name);
        Log.d("SearchAdapter old", "onBindViewHolder: " + MyApplication.connectedDeviceName);

        // Objects.equals is null-tolerant, so a missing name or a missing stored name counts as no
        // match rather than throwing.
        if (devices.get(position).connectableDevice.isConnected() || Objects.equals(devices.get(position).name, MyApplication.connectedDeviceUniqName)) {
            Log.d("SearchAdapter", "onBindViewHolder: isConnectedOrNot" + devices.get(position).connectableDevice.isConnected());
            devicesViewHolder.ivConnectionStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_connected));
            isConnected = true;
            currentSelectedPosition = position;
        } else {

            devicesViewHolder.ivConnectionStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_connect));

        }
    }


    /**
     * Only isConnected() is checked here, not the name match used when binding.
     */
    public void moveConnectedDeviceToFirst() {

        int connectedDeviceIndex = -1;
        // Stops at the first connected device, so only one device is moved.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).connectableDevice.isConnected()) {
                connectedDeviceIndex = i;
                break;
            }
        }
        // -1 means none is connected and 0 means it is already first; both leave the list
        // untouched.
        if (connectedDeviceIndex > 0) {
            // Move the connected device to the first index
            Collections.swap(devices, connectedDeviceIndex, 0);
            // Two positions change, so the whole list is redrawn.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static class DevicesViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private ImageView ivConnectionStatus;

        public DevicesViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            ivConnectionStatus = itemView.findViewById(R.id.arrow);

        }
    }
}
