/*
 * Lets the user browse five theme previews in a swiping pager and apply one, saving its 1-based
 * number under the "theme" preference and passing it to the hosting activity. onCreateView binds
 * the views first, then init builds the pager and its page callback, then addListner wires the two
 * buttons; init and addListner both use the bound view fields, so that order is required. Each
 * time a page is selected, the callback compares that page's theme number with the stored one and
 * shows either the Applied label or the apply button. The host must implement
 * ThemeChangeInterface, which onAttach checks.
 */
package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adapters.ThemeAdapter;
import all.universal.tv.remote.control.utils.EPreferences;
import all.universal.tv.remote.control.utils.ThemeChangeInterface;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public class ThemeFragment extends Fragment {
    private Button btnSetTheme;
    private ViewPager2 viewPagerTheme;
    private TextView btnApplied;

    private ThemeAdapter adapter;
    /**
     * Host activity cast in onAttach and cleared in onDetach; both button handlers call it after
     * saving the choice.
     */
    private ThemeChangeInterface themeChangeInterface;
    /**
     * Drawable ids in page order: page index i shows theme number i + 1, so index 0 is the default
     * theme and index 4 is theme 5.
     */
    private ArrayList<Integer> imageList;
    private Handler handler;

    public static ThemeFragment newInstance() {
        ThemeFragment fragment = new ThemeFragment();
        return fragment;
    }

    public ThemeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_theme, container, false);
        bindViews(v);
        init();
        addListner();
        return v;
    }

    private void init() {
        handler = new Handler(Looper.myLooper());

        imageList = new ArrayList<>();
        imageList.add(R.drawable.theme_default);
        imageList.add(R.drawable.theme_1);
        imageList.add(R.drawable.theme_2);
        imageList.add(R.drawable.theme_3);
        imageList.add(R.drawable.theme_4);


        adapter = new ThemeAdapter(imageList, viewPagerTheme);
        viewPagerTheme.setAdapter(adapter);
        // Keeping up to three pages on each side alive, together with turning off child and
        // padding clipping, lets neighbouring previews draw outside the current page's bounds
        // instead of being cut off.
        viewPagerTheme.setOffscreenPageLimit(3);
        viewPagerTheme.setClipToPadding(false);
        viewPagerTheme.setClipChildren(false);
        // The pager's first child is its inner RecyclerView; turning its overscroll off removes
        // the edge glow at the first and last previews.
        viewPagerTheme.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        setUpTransformer();

        viewPagerTheme.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Converts the zero-based page to the stored theme number, e.g. the third page
                // (index 2) gives theme 3. The stored value defaults to 1, so with nothing saved
                // the first page reads as applied.
                int selectedTheme = viewPagerTheme.getCurrentItem() + 1;
                int theme = EPreferences.getInstance(requireContext()).getInt("theme", 1);
                // Page 1 is the default theme and differs only in using the default_theme text and
                // background. Pages 2 to 4 and the final else share the apply text and background.
                // In each branch, a match with the stored theme shows the Applied label and hides
                // the button; otherwise it does the reverse. INVISIBLE keeps the hidden view's
                // space, so the layout does not shift.
                if (selectedTheme == 1) {
                    if (theme == 1) {
                        btnSetTheme.setText(getActivity().getResources().getString(R.string.applied));
                        btnApplied.setVisibility(View.VISIBLE);
                        btnSetTheme.setVisibility(View.INVISIBLE);
                    } else {
                        btnSetTheme.setVisibility(View.VISIBLE);
                        btnApplied.setVisibility(View.INVISIBLE);
                        btnSetTheme.setText(getActivity().getResources().getString(R.string.default_theme));
                        btnSetTheme.setBackground(getActivity().getResources().getDrawable(R.drawable.default_btn_bg, getActivity().getTheme()));
                    }
                } else if (selectedTheme == 2) {
                    if (theme == 2) {
                        btnSetTheme.setText(getActivity().getResources().getString(R.string.applied));
                        btnApplied.setVisibility(View.VISIBLE);
                        btnSetTheme.setVisibility(View.INVISIBLE);
                    } else {
                        btnSetTheme.setVisibility(View.VISIBLE);
                        btnApplied.setVisibility(View.INVISIBLE);
                        btnSetTheme.setText(getActivity().getResources().getString(R.string.apply));
                        btnSetTheme.setBackground(getActivity().getResources().getDrawable(R.drawable.apply_btn_bg, getActivity().getTheme()));
                    }
                } else if (selectedTheme == 3) {
                    if (theme == 3) {
                        btnSetTheme.setText(getActivity().getResources().getString(R.string.applied));
                        btnApplied.setVisibility(View.VISIBLE);
                        btnSetTheme.setVisibility(View.INVISIBLE);
                    } else {
                        btnSetTheme.setVisibility(View.VISIBLE);
                        btnApplied.setVisibility(View.INVISIBLE);
                        btnSetTheme.setText(getActivity().getResources().getString(R.string.apply));
                        btnSetTheme.setBackground(getActivity().getResources().getDrawable(R.drawable.apply_btn_bg, getActivity().getTheme()));
                    }
                } else if (selectedTheme == 4) {
                    if (theme == 4) {
                        btnSetTheme.setText(getActivity().getResources().getString(R.string.applied));
                        btnApplied.setVisibility(View.VISIBLE);
                        btnSetTheme.setVisibility(View.INVISIBLE);
                    } else {
                        btnSetTheme.setVisibility(View.VISIBLE);
                        btnApplied.setVisibility(View.INVISIBLE);
                        btnSetTheme.setText(getActivity().getResources().getString(R.string.apply));
                        btnSetTheme.setBackground(getActivity().getResources().getDrawable(R.drawable.apply_btn_bg, getActivity().getTheme()));
                    }
                } else {
                    // Reached for index 4, the fifth and last preview in the list.
                    if (theme == 5) {
                        btnSetTheme.setText(getActivity().getResources().getString(R.string.applied));
                        btnApplied.setVisibility(View.VISIBLE);
                        btnSetTheme.setVisibility(View.INVISIBLE);
                    } else {
                        btnSetTheme.setVisibility(View.VISIBLE);
                        btnApplied.setVisibility(View.INVISIBLE);
                        btnSetTheme.setText(getActivity().getResources().getString(R.string.apply));
                        btnSetTheme.setBackground(getActivity().getResources().getDrawable(R.drawable.apply_btn_bg, getActivity().getTheme()));
                    }
                }
            }
        });
    }

    private void addListner() {
        btnSetTheme.setOnClickListener(v -> {
            // Same mapping as the page callback: zero-based index plus one.
            int selectedTheme = viewPagerTheme.getCurrentItem() + 1;

            // Event names are shifted by one from the stored number because theme 1 is the
            // default: applying theme 2 logs "theme_1_apply_click", and applying the default logs
            // nothing.
            if (selectedTheme == 2)
                MyApplication.instance.EventRegister("theme_1_apply_click", new Bundle());
            else if (selectedTheme == 3)
                MyApplication.instance.EventRegister("theme_2_apply_click", new Bundle());
            else if (selectedTheme == 4)
                MyApplication.instance.EventRegister("theme_3_apply_click", new Bundle());
            else if (selectedTheme == 5)
                MyApplication.instance.EventRegister("theme_4_apply_click", new Bundle());

            // Saving first means the page callback compares against the new choice the next time a
            // page is selected.
            EPreferences.getInstance(requireContext()).setInt("theme", selectedTheme);
            themeChangeInterface.onThemeChange(selectedTheme);
        });
        // The Applied label is clickable too; it re-saves and re-sends the current page's theme
        // exactly as the apply button does, but logs no event.
        btnApplied.setOnClickListener(v -> {
            int selectedTheme = viewPagerTheme.getCurrentItem() + 1;
            EPreferences.getInstance(requireContext()).setInt("theme", selectedTheme);
            themeChangeInterface.onThemeChange(selectedTheme);
        });
    }

    private void setUpTransformer() {
        CompositePageTransformer transformer = new CompositePageTransformer();
        // Puts 40 pixels of margin between adjacent pages.
        transformer.addTransformer(new MarginPageTransformer(40));
        transformer.addTransformer((page, position) -> {
            // r is 1 for the centred page and drops by the page's offset. That gives scaleY 0.99
            // at position 0, 0.92 at ±0.5 and 0.85 at ±1; pages further out shrink more (0.71 at
            // ±2).
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.14f);
        });
        viewPagerTheme.setPageTransformer(transformer);
    }

    private void bindViews(View v) {
        viewPagerTheme = v.findViewById(R.id.viewPagerTheme);
        btnSetTheme = v.findViewById(R.id.btnSetTheme);
        btnApplied = v.findViewById(R.id.btnApplied);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time means the click handlers can call the interface without a null
        // check while the fragment is attached.
        if (context instanceof ThemeChangeInterface) {
            themeChangeInterface = (ThemeChangeInterface) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference when the fragment leaves its activity.
        themeChangeInterface = null;
    }
}
