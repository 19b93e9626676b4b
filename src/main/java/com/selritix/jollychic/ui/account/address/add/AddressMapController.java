/*
 * Runs an embedded Google map on the address form and reports the addresses it picks to the owning
 * screen through MapCallback. The MapView is built inside the container given to setMapContainer,
 * but only when updateMapVisibility finds that the country uses coordinates. A Handler recenters
 * the map on addressHelper's default position and delivers gesture-picked positions 500 ms after
 * the camera stops. Device locations arrive from MapHelper through locationCallBack. The owner
 * must forward its lifecycle calls to resumeMap, pauseMap, handleLowMemory and destroyMap.
 */
package com.selritix.jollychic.ui.account.address.add;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityMvpBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.account.address.AddressUtil;
import com.selritix.jollychic.ui.account.address.helper.AddressFormHelper;
import com.selritix.jollychic.ui.account.address.helper.MapHelper;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;

class AddressMapController implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, OnMapReadyCallback {
    private Context context;
    private MapHelper mapHelper;
    private Handler handler;
    private AddressFormHelper addressHelper;
    private MapCallback callback;
    /**
     * Set once the first MapView exists, so later country changes reuse it instead of adding
     * another view to the container.
     */
    private boolean mapInitialized;

    private MapView mapView;
    private GoogleMap googleMap;
    private FrameLayout mapContainer;
    private DialogHelper permissionDialog;

    private Marker marker;
    private Location currentLocation;
    /**
     * Set true when the map is first created and not reset anywhere here.
     */
    private boolean waitingForLocation;
    /**
     * Keeps showLocationError to one open dialog; the dismiss callback clears it.
     */
    private boolean errorDialogShown;
    /**
     * The last reason passed to onCameraMoveStarted, read by onCameraIdle to tell user drags from
     * camera moves made in code.
     */
    private int cameraMoveReason;

    /**
     * Lends MapHelper the activity, map and view, and receives each location result it produces.
     */
    private MapHelper.MapHelperCallBack locationCallBack = new MapHelper.MapHelperCallBack() {

        @Override
        @NonNull
        public ActivityMvpBase getActivity() {
            return callback.getActivity2();
        }

        @Override
        public GoogleMap getGoogleMap() {
            return googleMap;
        }

        @Override
        public MapView getMapView() {
            return mapView;
        }

        @Override
        public void processLocationBtn(Location location) {
            currentLocation = location;
            // Reports type 2 only when a location was found while the map is awaiting one and the
            // screen lacks location permission.
            if (currentLocation != null && waitingForLocation && !callback.hasLocationPermission()) {
                callback.reportAddress(getLocationText(), 2);
            }
            // res is "1" when a location came back and "0" when it was null.
            callback.trackEvent("address_map_gps_result", new String[]{"res"}, new String[]{String.valueOf(currentLocation == null ? 0 : 1)});
            // Attached after each result, so the my-location button listener replaces any earlier
            // one.
            setupMyLocationListener();
        }

        private void setupMyLocationListener() {
            googleMap.setOnMyLocationButtonClickListener(() -> onMyLocationButtonClick());
        }

        private boolean onMyLocationButtonClick() {
            if (currentLocation != null) {
                moveToCurrentLocation();
                callback.reportAddress(getLocationText(), 1);
            }
            callback.trackEvent("address_map_locationbutton_click", null, null);
            // Returning false lets the map also run its default my-location behaviour after this
            // handler.
            return false;
        }
    };

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                // The message object is the "lat,lng" text of the camera center, built in
                // onCameraIdle and reported as type 3.
                if (msg.what == 1) {//根据经纬度查询地址
                    String address = (String) msg.obj;
                    callback.reportAddress(address, 3);
                } else if (msg.what == 3) {//移动到默认位置
                    // Recenters on addressHelper's stored position at zoom 5, far out compared
                    // with the zoom 15 used for specific addresses.
                    mapHelper.moveCamera(addressHelper.getLatLng(), 5.0F);
                }
            }
        };
    }

    /**
     * Only the handler and MapHelper are prepared here; no MapView exists until
     * updateMapVisibility creates one.
     */
    AddressMapController(Context context, @NonNull MapCallback callback, AddressFormHelper helper) {
        this.context = context;
        this.addressHelper = helper;
        this.callback = callback;
        initHandler();
        mapHelper = new MapHelper(context);
        mapHelper.setCallBack(locationCallBack);
    }

    private void initMapView() {
        if (!mapInitialized) {
            waitingForLocation = true;
            layoutMapView();
            // The Bundle is empty, so no saved map state is restored, and getMapAsync later calls
            // onMapReady on this controller.
            mapView.onCreate(new Bundle());
            mapView.getMapAsync(this);
            resumeMap();
        }
        // Queued on every call, not only the first, and queued again by onMapReady once the map
        // exists.
        handler.sendEmptyMessage(3);
        mapInitialized = true;
    }

    /**
     * 创建地图，高度为屏幕宽度的一半，并调整中心标记的位置
     */
    private void layoutMapView() {
        mapView = new MapView(context);
        int screenWidth = ScreenManager.getInstance().getScreenWidth();
        // With a 1080 px wide screen, the map and its container become 540 px tall.
        int mapHeight = screenWidth / 2;
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mapHeight);
        // Inserting at index 0 draws the map beneath the container's other children, such as the
        // marker image.
        mapContainer.addView(mapView, 0, fl);
        // The cast requires the container's parent to be a CoordinatorLayout.
        CoordinatorLayout.LayoutParams mapLayoutParams = (CoordinatorLayout.LayoutParams) mapContainer.getLayoutParams();
        mapLayoutParams.height = mapHeight;
        mapContainer.setLayoutParams(mapLayoutParams);

        ImageView marker = mapContainer.findViewById(R.id.iv_map_marker);
        FrameLayout.LayoutParams flm = (FrameLayout.LayoutParams) marker.getLayoutParams();
        // The marker's top margin is half the map height less 47 dp; at a density of 3 on that 540
        // px map this is 270 − 141 = 129 px.
        flm.topMargin = (mapHeight / 2) - DensityUtil.dipToPx(context, 47.0f);
        marker.setLayoutParams(flm);
    }

    void resumeMap() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    void pauseMap() {
        if (mapView != null) {
            mapView.onStop();
        }
    }

    void destroyMap() {
        // Drops pending recenter and geocode messages so none reach the map or callback after
        // teardown.
        handler.removeMessages(1);
        handler.removeMessages(3);
        mapHelper.releaseLocationClient();
        if (mapContainer != null) {
            mapContainer.removeAllViews();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (null != googleMap) {
            googleMap.clear();
            // After this, onCameraIdle and showMarker return early because the map is null.
            googleMap = null;
        }
    }

    void handleLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    void setMapContainer(FrameLayout mapContainer) {
        this.mapContainer = mapContainer;
    }

    void moveToAddress(String address) {
        mapHelper.moveCamera(address, 15.0F);
    }

    void updateMapVisibility(int countryId) {
        // For other countries the container is only hidden; an existing MapView is kept.
        if (addressHelper.selectLatLngByCountry(countryId)) {
            initMapView();
        }
        int visibility = addressHelper.selectLatLngByCountry(countryId) ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(visibility, mapContainer);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        //移动的结束位置
        this.googleMap.setOnCameraIdleListener(this);
        //移动的原因
        this.googleMap.setOnCameraMoveStartedListener(this);
        //默认中心移动
        handler.sendEmptyMessageDelayed(3, 500);
        mapHelper.requestLocationIfMapReady(false);
    }

    void onLocationPermissionAllowed(int grantCode) {
        // Only grant code 3 is handled, and every other code is ignored.
        if (grantCode == 3) {
            trackAllowLocation(String.valueOf(1));
            mapHelper.fetchLastLocation(false);
        }
    }

    void onLocationPermissionDenied(int grantCode) {
        if (grantCode == 3) {
            trackAllowLocation(String.valueOf(0));
            getPermissionDialog().showCustomHintSimple(R.string.address_map_location_permission_un_allow_title,
                    R.string.address_map_location_permission_un_allow_tip, R.string.ok, null);
        }
    }

    /**
     * Returns an empty string without a location; callers that move the camera check for null
     * first.
     */
    private String getLocationText() {
        if (currentLocation == null) {
            return "";
        }
        return formatLatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
    }

    private String formatLatLng(double latitude, double longitude) {
        // Joins both doubles with a comma, so 24.7 and 46.68 become "24.7,46.68".
        return latitude + "," + longitude;
    }

    private void trackAllowLocation(String valueOf) {
        callback.trackEvent("address_map_allowlocation_result", new String[]{"res"}, new String[]{valueOf});
    }

    void moveToCurrentLocation() {
        if (currentLocation == null) {
            return;
        }
    	mapHelper.moveCamera(getLocationText(), 15.0F);
    }

    void toggleMyLocation() {
        mapHelper.requestLocation(false);
    }

    void showLocationError() {
        if (errorDialogShown) {
            return;
        }
        AddressMapController controller = this;
        getPermissionDialog().showCustomHintWithDismiss(R.string.address_map_get_lat_lng_address_error_title,
                R.string.address_map_get_lat_lng_address_error_tip, R.string.ok,
                null,
                base -> controller.onErrorDialogDismissed(base));
        // The flag is set after the dialog is requested and cleared only by
        // onErrorDialogDismissed, so a later error can show again.
        errorDialogShown = true;
    }

    private void onErrorDialogDismissed(FragmentDialogForPopUpBase base) {
        errorDialogShown = false;
    }

    @NonNull
    private DialogHelper getPermissionDialog() {
        // Built on first use from getActivity2 and then shared by the permission and error
        // dialogs.
        if (permissionDialog == null) {
            permissionDialog = new DialogHelper(callback.getActivity2());
        }
        return permissionDialog;
    }

    @Override
    public void onCameraIdle() {
        if (null == googleMap) {
            return;
        }
        CameraPosition position = googleMap.getCameraPosition();
        LatLng latLng = position.target;
        // Only user gestures trigger a report; camera moves started by moveCamera do not.
        if (cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            callback.trackEvent("address_map_gesture_click", null, null);
            // Removing any pending message first keeps only the latest stop, so if the user drags
            // again within 500 ms only the final center is reported.
            handler.removeMessages(1);
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = formatLatLng(latLng.latitude, latLng.longitude);
            handler.sendMessageDelayed(msg, 500L);
        }
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        cameraMoveReason = reason;
    }

    public void showMarker(String lLat) {
        // Needs a ready map; the text is split by AddressUtil.parseLatLng into latitude at index 0
        // and longitude at index 1.
        if (TextUtils.isEmpty(lLat) || null == googleMap) {
            return;
        }
        double[] LatLng = AddressUtil.parseLatLng(lLat);
        MarkerOptions options = new MarkerOptions().position(new LatLng(LatLng[0], LatLng[1]))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker));
        // Each call overwrites this reference, so removeMarker acts only on the most recently
        // added marker.
        marker = googleMap.addMarker(options);
    }

    public void removeMarker() {
        if (null != marker) {
            marker.remove();
        }
    }

    /**
     * Implemented by the screen that owns the map. In trackEvent, keys and values are parallel
     * arrays, and both are null for events without parameters.
     */
    interface MapCallback {
        void reportAddress(String latLngText, int type);
        boolean hasLocationPermission();
        void trackEvent(@NonNull String eventName, @Nullable String[] keys, @Nullable String[] values);

        ActivityMvpBase getActivity2();
    }
}
