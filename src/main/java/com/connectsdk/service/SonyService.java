/*
 * Controls a networked TV over HTTP: it registers as a remote client, asks for a PIN when the
 * device refuses that registration, downloads the device's table of remote key names and codes,
 * and then turns key, media, volume, power and channel requests into SOAP key presses. Control
 * runs from connect to togglePairingKeyOnTV. On a 401 it goes to onPairingRequired and then
 * sendPairingKey. On success it goes to onConnectSucceeded and getRemoteControllerCommands, which
 * fills registeredKeys and reports the connection. The state field tracks INITIAL, PAIRING and
 * PAIRED; the public methods and the response callbacks both write it. sendCommand performs the
 * HTTP exchange on a background thread and keeps cookies in one static store, so a cookie received
 * during pairing is sent with later requests.
 */
package com.connectsdk.service;

import android.text.TextUtils;
import android.util.Base64;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.etc.helper.HttpConnection;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.UniversalKeyCode;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sony.SonyConnectionListener;
import com.connectsdk.service.sony.SonyVirtualKeyCodes;

import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements all five capability interfaces itself, so each getXControl accessor returns this
 * instance. Its own request listeners invoke onPairingRequired, onConnectSucceeded and
 * onConnectFail.
 */
public class SonyService extends DeviceService implements MediaControl, KeyControl, TVControl, PowerControl, VolumeControl, SonyConnectionListener {

	public static final String ID = "Sony";
	/**
	 * Message passed to onConnectFail whenever the PIN request fails, whatever the underlying HTTP
	 * or network error was.
	 */
	public static final String SONY_ERROR_CONNECT_DURING_PAIRING = "Network error occured during pairing. Probably incorrect PIN code";


	//Remote key names (upper case) mapped to the IRCC codes reported by the device
	private HashMap<String, String> registeredKeys;

	/**
	 * Static, so cookies received by any instance are sent by every instance; cancelPairing
	 * empties it for all of them.
	 */
	private static final CookieManager cookieManager = new CookieManager();

	/**
	 * INITIAL until registration succeeds (PAIRED) or the device answers 401 (PAIRING);
	 * isConnected reports true only for PAIRED.
	 */
	public State state = State.INITIAL;

	public SonyService(ServiceConfig serviceConfig) {
		super(serviceConfig);
	}

	public SonyService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
		super(serviceDescription, serviceConfig);
	}

	/**
	 * Discovery matches devices advertising the IRCC service type and tags them with the "Sony"
	 * service ID.
	 */
	public static DiscoveryFilter discoveryFilter() {
		return new DiscoveryFilter("Sony", "urn:schemas-sony-com:service:IRCC:1");
	}

	public void fetchLookupInfo() {
		getRemoteControllerCommands();
	}

	/**
	 * Created lazily so callers never get null; getRemoteControllerCommands fills this same map
	 * and sendKeyCode reads it.
	 */
	public HashMap<String, String> getRegisteredKeys() {
		if (registeredKeys == null) {
			registeredKeys = new HashMap<>();
		}
		return registeredKeys;
	}

	/**
	 * Asks /sony/system for getRemoteControllerInfo and stores each reported name/value pair.
	 * reportConnected(true) is called only after the map is filled, so the listener learns of the
	 * connection once keys can actually be sent.
	 */
	private void getRemoteControllerCommands() {
		String payload = buildJSONPayload("getRemoteControllerInfo");

		ServiceCommand<ResponseListener<Object>> request = new ServiceCommand<>(this, "http://" + getServiceDescription().getIpAddress() + "/sony/system",
			payload, new ResponseListener<Object>() {
			@Override
			public void onSuccess(Object response) {
				try {
					final String responseBody = (String) response;
					final JSONObject root = new JSONObject(responseBody);
					// The answer's result array carries the key list at index 1; a missing index
					// or a non-array entry throws and is caught below.
					JSONArray result = (JSONArray)root.getJSONArray("result").get(1);
					for (int i = 0; i < result.length(); i ++) {
						JSONObject sonyCommand = result.getJSONObject(i);
						// Names are upper-cased, e.g. a reported "Mute" is stored under "MUTE"; a
						// later duplicate name overwrites the earlier value.
						getRegisteredKeys().put(sonyCommand.getString("name").toUpperCase(), sonyCommand.getString("value"));
					}
					reportConnected(true);
				} catch (Exception e){
					// Parse failures are only printed: neither reportConnected nor onConnectFail
					// runs, so the listener receives no callback.
					e.printStackTrace();
				}
			}

			@Override
			public void onError(ServiceCommandError error) {
				// A failed request, e.g. a 404, is reported as a connection failure, which also
				// resets state to INITIAL.
				onConnectFail(error.getMessage());
			}
		});
		request.setHttpMethod("POST");
		request.send();
	}

	/**
	 * Does nothing while PAIRED; otherwise starts registration, which ends in PAIRED, PAIRING or
	 * INITIAL depending on the device's answer.
	 */
	public void connect() {

		if (state != State.PAIRED) {
			togglePairingKeyOnTV(false);
		}
	}

	//Registers with the device without a PIN; a 401 answer means the user must pair
	private void togglePairingKeyOnTV(final boolean fromDisconnect) {

		// pairing is false, so the "0000" is ignored and no Authorization header is added; the
		// request is the bare actRegister call.
		ServiceCommand<ResponseListener<String>> toggleRemoteControllerModeCommand =
			buildCommand("0000", new ResponseListener<String>() {
				public void onSuccess(Error error) {
					if (SonyService.this.listener != null) {
						SonyService.this.listener.onDisconnect(SonyService.this, error);
					}
				}

				@Override
				public void onSuccess(String response){
					try {
						// A 200 body whose error array has exactly two entries starting with 40005
						// leaves the service INITIAL; any other error array still counts as
						// paired.
						final JSONObject root = new JSONObject(response);
						JSONArray error = root.getJSONArray("error");

						if (error.length() == 2 && error.get(0).equals(40005)) {
							state = State.INITIAL;
						} else {
							state = State.PAIRED;
							onConnectSucceeded();
						}
					} catch (JSONException e) {
						//A response without an error array counts as success
						state = State.PAIRED;
						onConnectSucceeded();
					}
				}

				@Override
				public void onError(ServiceCommandError error) {
					//If error code 401//Unauthorized and it's not from disconnect() - hence need to toggle pairing mode
					if (error.getCode() == 401 && !fromDisconnect) {
						state = State.PAIRING;
						onPairingRequired();
					} else if (!fromDisconnect) {
						// Any non-401 error during connect, including a network failure that
						// sendCommand reports as code 0, ends as a connection failure; with
						// fromDisconnect true every error is dropped.
						onConnectFail(error.getMessage());
					}
				}
			}, false);
		toggleRemoteControllerModeCommand.send();
	}

	//Ask user to enter pin at screen of Sony device
	@Override
	public void onPairingRequired() {
		// pairingType is PIN_CODE once setServiceDescription has run; the listener is called on
		// the UI thread.
		Util.runOnUI(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onPairingRequired(SonyService.this, pairingType, null);
				}
			}
		});
	}

	@Override
	public void onConnectSucceeded() {
		// Pairing alone reports no connection; the key table fetch does that when it succeeds.
		fetchLookupInfo();
	}

	@Override
	public void onConnectFail(final String error) {
		Util.runOnUI(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onConnectionFailure(SonyService.this, new Error(error));
				}
			}
		});
		// Every failure path returns to INITIAL, so the next connect starts registration again.
		state = State.INITIAL;
	}

	public void sendPairingKey(final String key) {
		// A null or empty PIN fails at once without any request, and cancelPairing also clears the
		// stored cookies.
		if (key == null || key.length() == 0) {
			onConnectFail("User has entered empty pairing pin code");
			cancelPairing();
			return;
		}
		state = State.PAIRING;
		// pairing is true, so the PIN travels in a Basic Authorization header against the same
		// actRegister payload.
		ServiceCommand<ResponseListener<Object>> requestEnterPincode = buildCommand(key, new ResponseListener<Object>() {
			@Override
			public void onSuccess(Object responseObj) {
				// Any 200 answer is taken as accepted; unlike the unauthenticated registration,
				// the body is not inspected.
				state = State.PAIRED;
				onConnectSucceeded();
			}

			//If some error
			@Override
			public void onError(ServiceCommandError error) {
				// Every error, network ones included, is reported with the fixed PIN message;
				// cancelPairing then clears cookies so the next attempt starts without a session.
				onConnectFail(SONY_ERROR_CONNECT_DURING_PAIRING);
				cancelPairing();
			}
		}, true);
		requestEnterPincode.send();
	}

	@Override
	public void cancelPairing() {
		state = State.INITIAL;
		// Clears the shared static store, which affects all instances at once.
		cookieManager.getCookieStore().removeAll();
	}

	public void disconnect() {
		// Only PAIRING sends a request: registration is re-sent with fromDisconnect true so its
		// errors stay silent. PAIRED just drops to INITIAL without contacting the device.
		if (state != State.INITIAL) {
			if (state == State.PAIRING) {
				togglePairingKeyOnTV(true);
			}
			// Set immediately, before any re-sent registration has answered.
			state = State.INITIAL;
		}
	}

	@Override
	public void setServiceDescription(ServiceDescription serviceDescription) {
		super.setServiceDescription(serviceDescription);

		// Each new description resets pairing to PIN entry and state to INITIAL, so a previously
		// paired service must connect again.
		this.pairingType = PairingType.PIN_CODE;
		this.state = State.INITIAL;
	}

	@Override
	public boolean isConnectable() {
		return true;
	}

	@Override
	public void up(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.KEY_UP, listener);
	}

	@Override
	public void down(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.KEY_DOWN, listener);
	}

	@Override
	public void left(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.KEY_LEFT, listener);
	}

	@Override
	public void right(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.KEY_RIGHT, listener);
	}

	@Override
	public void ok(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.CONFIRM, listener);
	}

	@Override
	public void back(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.BACK, listener);
	}

	@Override
	public void home(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.HOME, listener);
	}

	/**
	 * The key methods in this class pass a UniversalKeyCode and so resolve to the UniversalKeyCode
	 * overload below, not this one.
	 */
	@Override
	public void sendKeyCode(KeyControl.KeyCode keyCode, ResponseListener<Object> listener) {
		//Nop
	}

	@Override
	public void sendUniversalKeyCode(UniversalKeyCode keyCode, ResponseListener<Object> listener) {
		// keyCode is statically a UniversalKeyCode, so this call resolves to the overload that
		// sends IRCC codes.
		sendKeyCode(keyCode, listener);
	}

	@Override
	public void seek(long position, ResponseListener<Object> listener) {
		// Seeking has no key-press equivalent here; the listener receives a not-supported error.
		Util.postError(listener, ServiceCommandError.notSupported());
	}

	@Override
	public void getDuration(MediaControl.DurationListener listener) {
		//Nop
	}

	@Override
	public void getPlayState(MediaControl.PlayStateListener listener) {
		//Nop
	}

	@Override
	public void getPosition(PositionListener listener) {
		//Nop
	}

	@Override
	public ServiceSubscription<MediaControl.PlayStateListener> subscribePlayState(MediaControl.PlayStateListener listener) {
		return null;
	}

	@Override
	public void fastForward(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.FAST_FORWARD, listener);
	}

	@Override
	public void rewind(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.REWIND, listener);
	}

	@Override
	public void stop(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.STOP, listener);
	}

	@Override
	public void play(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.PLAY, listener);
	}

	@Override
	public void pause(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.PAUSE, listener);
	}

	@Override
	public void previous(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.SKIP_BACKWARD, listener);
	}

	@Override
	public void next(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.SKIP_FORWARD, listener);
	}

	@Override
	public void powerOff(ResponseListener<Object> listener) {
		// Power goes through the same key table as every other key, so it sends something only
		// after a successful connect has filled registeredKeys.
		sendKeyCode(UniversalKeyCode.POWER, listener);
	}

	@Override
	public void powerOn(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.POWER_ON, listener);
	}

	public void volumeDown(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.VOLUME_DOWN, listener);
	}

	public void volumeMute(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.MUTE, listener);
	}

	public void volumeUp(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.VOLUME_UP, listener);
	}

	@Override
	public void setVolume(float volume, ResponseListener<Object> listener) {
		// Only relative volume steps exist as key presses; an absolute level is answered with a
		// not-supported error.
		Util.postError(listener, ServiceCommandError.notSupported());
	}

	// Capabilities

	public CapabilityMethods.CapabilityPriorityLevel getVolumeControlCapabilityLevel() {
		return CapabilityMethods.CapabilityPriorityLevel.HIGH;
	}

	@Override
	public CapabilityMethods.CapabilityPriorityLevel getPriorityLevel(Class<? extends CapabilityMethods> clazz) {
		// Compares exact interface classes; a subinterface or any other capability falls through
		// to NOT_SUPPORTED.
		if (clazz.equals(PowerControl.class)) {
			return getPowerControlCapabilityLevel();
		}
		if (clazz.equals(KeyControl.class)) {
			return getKeyControlCapabilityLevel();
		}
		if (clazz.equals(MediaControl.class)) {
			return getMediaControlCapabilityLevel();
		}
		// TVControl asked through this method reports the media-control level, HIGH, instead of
		// getTVControlCapabilityLevel's value.
		if (clazz.equals(TVControl.class)) {
			return getMediaControlCapabilityLevel();
		}
		if (clazz.equals(VolumeControl.class)) {
			return getVolumeControlCapabilityLevel();
		}
		return CapabilityMethods.CapabilityPriorityLevel.NOT_SUPPORTED;
	}

	@Override
	public MediaControl getMediaControl() {
		return this;
	}

	@Override
	public CapabilityMethods.CapabilityPriorityLevel getMediaControlCapabilityLevel() {
		return CapabilityMethods.CapabilityPriorityLevel.HIGH;
	}

	@Override
	public PowerControl getPowerControl() {
		return this;
	}

	@Override
	public CapabilityMethods.CapabilityPriorityLevel getPowerControlCapabilityLevel() {
		return CapabilityMethods.CapabilityPriorityLevel.HIGH;
	}

	@Override
	public KeyControl getKeyControl() {
		return this;
	}

	@Override
	public CapabilityMethods.CapabilityPriorityLevel getKeyControlCapabilityLevel() {
		return CapabilityMethods.CapabilityPriorityLevel.HIGH;
	}

	@Override
	public ServiceSubscription<TVControl.ChannelListener> subscribeCurrentChannel(TVControl.ChannelListener listener) {
		return null;
	}

	@Override
	public void getCurrentChannel(TVControl.ChannelListener listener) {
		//Nop
	}

	@Override
	public void channelUp(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.CHANNEL_UP, listener);
	}

	@Override
	public void channelDown(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.CHANNEL_DOWN, listener);
	}

	@Override
	//TODO: Implement
	public void setChannel(ChannelInfo channel, ResponseListener<Object> listener) {
	}

	@Override
	public void getProgramInfo(ProgramInfoListener listener) {
		//Nop
	}

	@Override
	public void getProgramList(ProgramListListener listener) {
		//Nop
	}
	@Override
	public ServiceSubscription<ProgramListListener> subscribeProgramList(ProgramListListener listener) {
		return null;
	}

	@Override
	public void getChannelList(ChannelListListener listener) {
		//Nop
	}

	@Override
	public ServiceSubscription<ProgramInfoListener> subscribeProgramInfo(ProgramInfoListener listener) {
		return null;
	}

	@Override
	public TVControl getTVControl() {
		// TVControl is handed out as this service, and its level is null rather than
		// NOT_SUPPORTED.
		return this;
	}

	@Override
	public CapabilityMethods.CapabilityPriorityLevel getTVControlCapabilityLevel() {
		return null;
	}

	@Override
	public void get3DEnabled(State3DModeListener listener) {

	}

	@Override
	public void set3DEnabled(boolean enabled, ResponseListener<Object> listener) {

	}

	@Override
	public ServiceSubscription<State3DModeListener> subscribe3DEnabled(State3DModeListener listener) {
		return null;
	}

	@Override
	public void onClose() {
		// Tells the listener of a disconnect with a null error on the UI thread, then returns to
		// INITIAL.
		Util.runOnUI(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onDisconnect(SonyService.this, null);
				}
			}
		});
		state = State.INITIAL;
	}

	@Override
	public void onError(Exception error) {
	}

	@Override
	public void sendCommand(final ServiceCommand<?> serviceCommand) {
		// The HTTP exchange runs off the calling thread; results reach the command's listener
		// through Util.postSuccess or Util.postError.
		Util.runInBackground(new Runnable() {

			@Override
			public void run() {
				Object payload = serviceCommand.getPayload();

				int responseCode = -1;

				try {
					HttpConnection connection = HttpConnection.newInstance(URI.create(serviceCommand.getTarget()));
					// Only POST carries a body; a null payload sends POST with neither body nor
					// Content-Length.
					if (serviceCommand.getHttpMethod().equalsIgnoreCase("POST")) {
						if (payload != null) {
							connection.setHeader("Content-Length", String.valueOf(payload.toString().length()));
							connection.setPayload(payload.toString());
						}
						connection.setMethod(HttpConnection.Method.POST);
					} else if (serviceCommand.getHttpMethod().equalsIgnoreCase("DELETE")) {
						connection.setMethod(HttpConnection.Method.DELETE);
					} else if (serviceCommand.getHttpMethod().equalsIgnoreCase("GET")) {
						connection.setMethod(HttpConnection.Method.GET);
					} else if (serviceCommand.getHttpMethod().equalsIgnoreCase("PUT")) {
						connection.setMethod(HttpConnection.Method.PUT);
					}
					// Command headers, such as SOAPACTION for key presses or Authorization for the
					// PIN, are copied onto the connection one by one.
					HashMap headers = serviceCommand.getHeaders();
					if (!headers.isEmpty()) {
						for (Object key : headers.keySet()) {
							connection.setHeader((String) key, (String) headers.get(key));
						}
					}

					// All stored cookies are joined with ";" into a single Cookie header, using
					// each cookie's string form.
					if (cookieManager.getCookieStore().getCookies().size() > 0) {
						connection.setHeader("Cookie", TextUtils.join(";", cookieManager.getCookieStore().getCookies()));
					}

					connection.execute();
					responseCode = connection.getResponseCode();

					// Only the first cookie parsed from the Set-Cookie header is stored, and with
					// a null URI, so it accompanies requests to every target.
					String cookie = connection.getResponseHeader("Set-Cookie");
					if (cookie != null) {
						List<HttpCookie> cookies = HttpCookie.parse(cookie);
						cookieManager.getCookieStore().add(null, cookies.get(0));
					}

					// Only 200 counts as success; other statuses go to
					// ServiceCommandError.getError, whose code togglePairingKeyOnTV compares with
					// 401.
					if (responseCode == 200) {
						Util.postSuccess(serviceCommand.getResponseListener(), connection.getResponseString());
					} else {
						Util.postError(serviceCommand.getResponseListener(), ServiceCommandError.getError(responseCode));
					}
				} catch (IOException e) {
					e.printStackTrace();
					// I/O failures reach the listener as code 0 carrying the exception message.
					Util.postError(serviceCommand.getResponseListener(), new ServiceCommandError(0, e.getMessage(), null));
				}
			}
		});
	}

	/**
	 * Maps a universal key to a device key name, looks that name up in the table fetched at
	 * connect, and POSTs the matching IRCC code in a SOAP envelope to /sony/IRCC. A key with no
	 * case here, or a name the device did not report, sends nothing and calls no listener method.
	 */
	public void sendKeyCode(UniversalKeyCode keyCode, ResponseListener<Object> listener) {
		String keyName = null;

		switch (keyCode) {
			case POWER:
				keyName = SonyVirtualKeyCodes.POWER.getCode();
				break;
			case POWER_ON:
				keyName = SonyVirtualKeyCodes.POWER_ON.getCode();
				break;
			case NUM_0:
				keyName = SonyVirtualKeyCodes.NUMBER_0.getCode();
				break;
			case NUM_1:
				keyName = SonyVirtualKeyCodes.NUMBER_1.getCode();
				break;
			case NUM_2:
				keyName = SonyVirtualKeyCodes.NUMBER_2.getCode();
				break;
			case NUM_3:
				keyName = SonyVirtualKeyCodes.NUMBER_3.getCode();
				break;
			case NUM_4:
				keyName = SonyVirtualKeyCodes.NUMBER_4.getCode();
				break;
			case NUM_5:
				keyName = SonyVirtualKeyCodes.NUMBER_5.getCode();
				break;
			case NUM_6:
				keyName = SonyVirtualKeyCodes.NUMBER_6.getCode();
				break;
			case NUM_7:
				keyName = SonyVirtualKeyCodes.NUMBER_7.getCode();
				break;
			case NUM_8:
				keyName = SonyVirtualKeyCodes.NUMBER_8.getCode();
				break;
			case NUM_9:
				keyName = SonyVirtualKeyCodes.NUMBER_9.getCode();
				break;
			case NUMBER_11:
				keyName = SonyVirtualKeyCodes.NUMBER_11.getCode();
				break;
			case NUMBER_12:
				keyName = SonyVirtualKeyCodes.NUMBER_12.getCode();
				break;
			case KEY_LEFT:
				keyName = SonyVirtualKeyCodes.KEY_LEFT.getCode();
				break;
			case KEY_RIGHT:
				keyName = SonyVirtualKeyCodes.KEY_RIGHT.getCode();
				break;
			case KEY_UP:
				keyName = SonyVirtualKeyCodes.KEY_UP.getCode();
				break;
			case KEY_DOWN:
				keyName = SonyVirtualKeyCodes.KEY_DOWN.getCode();
				break;
			case HOME:
				keyName = SonyVirtualKeyCodes.HOME.getCode();
				break;
			case COMPONENT1:
				keyName = SonyVirtualKeyCodes.COMPONENT1.getCode();
				break;
			case COMPONENT2:
				keyName = SonyVirtualKeyCodes.COMPONENT2.getCode();
				break;
			case HDMI1:
				keyName = SonyVirtualKeyCodes.HDMI1.getCode();
				break;
			case ANALOG:
				keyName = SonyVirtualKeyCodes.ANALOGRGB1.getCode();
				break;
			case HDMI2:
				keyName = SonyVirtualKeyCodes.HDMI2.getCode();
				break;
			case HDMI3:
				keyName = SonyVirtualKeyCodes.HDMI3.getCode();
				break;
			case HDMI4:
				keyName = SonyVirtualKeyCodes.HDMI4.getCode();
				break;
			case TOP_MENU:
				keyName = SonyVirtualKeyCodes.TOP_MENU.getCode();
				break;
			case BACK:
				keyName = SonyVirtualKeyCodes.BACK.getCode();
				break;
			case ENTER:
				keyName = SonyVirtualKeyCodes.ENTER.getCode();
				break;
			case GUIDE:
				keyName = SonyVirtualKeyCodes.GUIDE.getCode();
				break;
			case EXIT:
				keyName = SonyVirtualKeyCodes.EXIT.getCode();
				break;
			case SOURCE:
				keyName = SonyVirtualKeyCodes.SOURCE.getCode();
				break;
			case THREED:
				keyName = SonyVirtualKeyCodes.THREED.getCode();
				break;
			case SUBTITLE:
				keyName = SonyVirtualKeyCodes.SUBTITLE.getCode();
				break;
			case PLAY:
				keyName = SonyVirtualKeyCodes.PLAY.getCode();
				break;
			case PAUSE:
				keyName = SonyVirtualKeyCodes.PAUSE.getCode();
				break;
			case STOP:
				keyName = SonyVirtualKeyCodes.STOP.getCode();
				break;
			case FAST_FORWARD:
				keyName = SonyVirtualKeyCodes.FAST_FORWARD.getCode();
				break;
			case REWIND:
				keyName = SonyVirtualKeyCodes.REWIND.getCode();
				break;
			case SKIP_FORWARD:
				keyName = SonyVirtualKeyCodes.SKIP_FORWARD.getCode();
				break;
			case SKIP_BACKWARD:
				keyName = SonyVirtualKeyCodes.SKIP_BACKWARD.getCode();
				break;
			case RECORD:
				keyName = SonyVirtualKeyCodes.RECORD.getCode();
				break;
			case VOLUME_UP:
				keyName = SonyVirtualKeyCodes.VOLUME_UP.getCode();
				break;
			case VOLUME_DOWN:
				keyName = SonyVirtualKeyCodes.VOLUME_DOWN.getCode();
				break;
			case MUTE:
				keyName = SonyVirtualKeyCodes.MUTE.getCode();
				break;
			case CHANNEL_UP:
				keyName = SonyVirtualKeyCodes.CHANNEL_UP.getCode();
				break;
			case CHANNEL_DOWN:
				keyName = SonyVirtualKeyCodes.CHANNEL_DOWN.getCode();
				break;
			case BLUE:
				keyName = SonyVirtualKeyCodes.BLUE.getCode();
				break;
			case GREEN:
				keyName = SonyVirtualKeyCodes.GREEN.getCode();
				break;
			case RED:
				keyName = SonyVirtualKeyCodes.RED.getCode();
				break;
			case YELLOW:
				keyName = SonyVirtualKeyCodes.YELLOW.getCode();
				break;
			case KEY_CURSOR_DOWN:
				keyName = SonyVirtualKeyCodes.KEY_CURSOR_DOWN.getCode();
				break;
			case KEY_CURSOR_UP:
				keyName = SonyVirtualKeyCodes.KEY_CURSOR_UP.getCode();
				break;
			case KEY_CURSOR_LEFT:
				keyName = SonyVirtualKeyCodes.KEY_CURSOR_LEFT.getCode();
				break;
			case KEY_CURSOR_RIGHT:
				keyName = SonyVirtualKeyCodes.KEY_CURSOR_RIGHT.getCode();
				break;
			case DPAD_CENTER:
				keyName = SonyVirtualKeyCodes.DPAD_CENTER.getCode();
				break;
			case TV_RADIO:
				keyName = SonyVirtualKeyCodes.TV_RADIO.getCode();
				break;
			case TV:
				keyName = SonyVirtualKeyCodes.TV.getCode();
				break;
			case TV_INPUT:
				keyName = SonyVirtualKeyCodes.TV_INPUT.getCode();
				break;
			case SYNC_MENU:
				keyName = SonyVirtualKeyCodes.SYNC_MENU.getCode();
				break;
			case CLOSED_CAPTION:
				keyName = SonyVirtualKeyCodes.CLOSED_CAPTION.getCode();
				break;
			case WIDE:
				keyName = SonyVirtualKeyCodes.WIDE.getCode();
				break;
			case ACTIONMENU:
				keyName = SonyVirtualKeyCodes.ACTIONMENU.getCode();
				break;
			case NETFLIX:
				keyName = SonyVirtualKeyCodes.NETFLIX.getCode();
				break;
			case HELP:
				keyName = SonyVirtualKeyCodes.HELP.getCode();
				break;
			// MENU and OPTIONS share the OPTIONS name, so both send the same device code.
			case MENU:
			case OPTIONS:
				keyName = SonyVirtualKeyCodes.OPTIONS.getCode();
				break;
			case DIGITALTOGGLE:
				keyName = SonyVirtualKeyCodes.DIGITALTOGGLE.getCode();
				break;
			case DIGITAL:
				keyName = SonyVirtualKeyCodes.DIGITAL.getCode();
				break;
			case AUDIO:
				keyName = SonyVirtualKeyCodes.AUDIO.getCode();
				break;
			case CONFIRM:
				keyName = SonyVirtualKeyCodes.CONFIRM.getCode();
				break;
			case DISPLAY:
				keyName = SonyVirtualKeyCodes.DISPLAY.getCode();
				break;
			case JUMP:
				keyName = SonyVirtualKeyCodes.JUMP.getCode();
				break;
			case DUX:
				keyName = SonyVirtualKeyCodes.DUX.getCode();
				break;
			case ONETOUCHVIEW:
				keyName = SonyVirtualKeyCodes.ONETOUCHVIEW.getCode();
		}

		if (keyName != null) {
			// The name from getCode is used as-is while stored names were upper-cased, so a match
			// needs getCode to return upper case.
			String sonyKeyCode = getRegisteredKeys().get(keyName);
			if (sonyKeyCode != null) {
				// combineStrings places the device code between the envelope's prefix and suffix;
				// the whole XML document is the request body.
				String payload = new String(combineStrings("<?xml version=\"1.0\"?>" + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"" + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
					"<s:Body><u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"><IRCCCode>", sonyKeyCode, "</IRCCCode></u:X_SendIRCC></s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8));
				ServiceCommand command = new ServiceCommand<>(this, "http://" + getServiceDescription().getIpAddress() + "/sony/IRCC", payload, listener);
				// SOAPACTION names the IRCC send action; sendCommand copies it onto the HTTP
				// request.
				command.setHeader("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
				command.setHttpMethod("POST");
				command.send();
			}
		}
	}

	public void info(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.INFO, listener);
	}

	/**
	 * Plain concatenation; by Java string rules a null part becomes the text "null".
	 */
	public static String combineStrings(String firstPart, String secondPart) {
		return firstPart + secondPart;
	}

	public static String combineStrings(String firstPart, String secondPart, String thirdPart) {
		return firstPart + secondPart + thirdPart;
	}

	private String buildJSONPayload(String method) {
		return buildJSONPayload(method, null);
	}

	/**
	 * Builds a request object with method, params, id 1 and version "1.0"; null arguments become
	 * an empty params array, as for getRemoteControllerInfo. Returns null if building throws, and
	 * sendCommand then posts with no body.
	 */
	private String buildJSONPayload(String method, JSONArray arguments) {
		try {
			JSONObject request = new JSONObject();
			request.put("method", method);
			request.put("params", arguments != null ? arguments : new JSONArray());
			request.put("id", 1);
			request.put("version", "1.0");
			return new String(request.toString().getBytes(StandardCharsets.UTF_8));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public boolean isConnected() {
		// True as soon as registration or PIN entry succeeds, before the key table has been
		// fetched.
		return state == State.PAIRED;
	}

	/**
	 * Every call targets /sony/accessControl with the actRegister payload; pinCode is used only
	 * when pairing is true.
	 */
	private <T> ServiceCommand<ResponseListener<T>> buildCommand(String pinCode, ResponseListener<T> listener, boolean pairing) {
		String payload = buildPairingPayload();
		StringBuilder targetURL = new StringBuilder();

		targetURL.append("http://")
			.append(getServiceDescription().getIpAddress())
			.append("/sony/accessControl");

		ServiceCommand<ResponseListener<T>> serviceCommand = new ServiceCommand<>(this, targetURL.toString(), payload, listener);
		serviceCommand.setHttpMethod("POST");
		if (pairing) {
			// Credentials are an empty user name with the PIN as password, e.g. "1234" becomes
			// ":1234" before Base64 encoding without line wrapping.
			String credentials = combineStrings(":", pinCode);
			final String headerValue = "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
			serviceCommand.setHeader("Authorization", headerValue);
			serviceCommand.setHeader("Connection", "keep-alive");
		}
		return serviceCommand;
	}

	/**
	 * params holds two entries: the client description with Util.uniqueID as clientid and level
	 * "private", and a list holding one object with value "yes" and function "WOL". Returns null
	 * if building throws.
	 */
	private String buildPairingPayload() {
		try {
			JSONObject clientDevice = new JSONObject();
			clientDevice.put("clientid", Util.uniqueID());
			clientDevice.put("nickname", "Sonyfy");
			clientDevice.put("level", "private");

			JSONObject macObj = new JSONObject();
			macObj.put("value", "yes");
			macObj.put("function", "WOL");

			JSONArray macAddrArray = new JSONArray();
			macAddrArray.put(macObj);

			JSONArray paramsArray = new JSONArray();
			paramsArray.put(clientDevice);
			paramsArray.put(macAddrArray);
			return buildJSONPayload("actRegister", paramsArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Connection lifecycle: INITIAL before or after a session, PAIRING while a PIN is awaited,
	 * PAIRED after registration or PIN acceptance.
	 */
	public enum State {
		INITIAL,
		PAIRING,
		PAIRED
	}
}
