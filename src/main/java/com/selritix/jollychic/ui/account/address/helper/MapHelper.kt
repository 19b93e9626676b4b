/*
 * Finds the user's last known location and moves the camera of a map that the host screen provides
 * through MapHelperCallBack. A location request first checks that the GPS provider is on and then
 * checks for fine location permission. Only after both pass does it ask the fused location client
 * for the last location and report it to processLocationBtn. When a location is found, the map's
 * my-location layer and button are switched on and that built-in control is moved. callBack must
 * be set before any call, since every map access and the permission request read it.
 */
package com.selritix.jollychic.ui.account.address.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityMvpBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.ui.account.address.AddressUtil
import com.selritix.jollychic.ui.account.checkout.model.AddressModel
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.helper.DialogHelper

import pub.devrel.easypermissions.EasyPermissions

class MapHelper(val context: Context) {

    /**
     * Built on first use, with whatever activity callBack holds at that moment, so callBack should
     * be set before the first GPS hint is shown.
     */
    private val dialogHelper: DialogHelper by lazy { DialogHelper(callBack?.activity as FragmentActivity?) }

    /**
     * Replaced on every fetchLastLocation. Clearing it does not cancel a task already in flight,
     * and those listeners still run against callBack.
     */
    private var locationClient: FusedLocationProviderClient? = null

    var callBack: MapHelperCallBack? = null

    fun releaseLocationClient() {
        locationClient = null
    }

    /**
     * Checks GPS silently, with no settings dialog, and does not require the map to be ready.
     */
    fun requestLocation(showBtn: Boolean) {
        if (!checkGpsEnabled(false)) {
            return
        }

        checkPermissionAndLocate(showBtn)
    }

    /**
     * Does nothing until the map exists, and shows the GPS settings dialog when the provider is
     * off.
     */
    fun requestLocationIfMapReady(showBtn: Boolean) {
        if (callBack?.googleMap == null) {
            return
        }

        if (!checkGpsEnabled(true)) {
            return
        }

        checkPermissionAndLocate(showBtn)
    }

    @SuppressLint("MissingPermission")
    fun fetchLastLocation(showBtn: Boolean) {
        locationClient = LocationServices.getFusedLocationProviderClient(context)
        locationClient?.lastLocation?.also {
            it.addOnCompleteListener(object : OnCompleteListener<Location> {
                override fun onComplete(task: Task<Location>) {
                    // If the map was torn down before the result came back, nothing is reported,
                    // not even a null location.
                    if (callBack == null || callBack?.googleMap == null) {
                        return
                    }
                    try {
                        // task.result throws if the task failed. The catch below swallows that,
                        // and the failure listener reports null instead.
                        val result = task.result
                        if (result != null) {
                            callBack?.googleMap?.isMyLocationEnabled = true
                            callBack?.googleMap?.uiSettings?.isMyLocationButtonEnabled = true
                            applyMapControlsLayout(showBtn)
                        }
                        // Called with null when no last location is known, so the host handles
                        // both the found and the missing case.
                        callBack?.processLocationBtn(result)
                    } catch (e: Exception) {
                        //do nothing
                    }
                }
            })
            it.addOnFailureListener(object : OnFailureListener {
                override fun onFailure(exception: Exception) {
                    callBack?.processLocationBtn(null)
                }
            })
        }
    }

    fun moveCamera(latLng: String, zoom: Float) {
        // The parsed list is read as latitude at index 0 and longitude at index 1.
        val latLngRdds = AddressUtil.parseLatLng(latLng)
        if (callBack?.googleMap == null || latLngRdds.isEmpty()) {
            return
        }
        animateCameraTo(latLngRdds[0], latLngRdds[1], zoom)
    }

    fun animateCameraTo(lat: Double, lng: Double, zoom: Float) {
        if (callBack?.googleMap == null) {
            return
        }
        // Only the zoom and target are set, so bearing and tilt take the builder's defaults.
        val cameraPosition = CameraPosition.builder()
                .zoom(zoom)
                .target(LatLng(lat, lng))
                .build()
        callBack?.googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    fun toLocation(addressModel: AddressModel): Location? {
        val latLngRdds = AddressUtil.parseLatLng(addressModel.latLng)
        // Any count other than exactly two parsed values gives null.
        if (latLngRdds.size != 2) {
            return null
        }

        return Location("?").apply {
            latitude = latLngRdds[0]
            longitude = latLngRdds[1]
        }
    }

    private fun checkPermissionAndLocate(showBtn: Boolean) {
        // Without permission, a request is started with rationale text and request code 3, and no
        // location is fetched on this call. If callBack is null, nothing happens.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            fetchLastLocation(showBtn)
        } else {
            callBack?.let {
                EasyPermissions.requestPermissions(BusinessUtils.createPermissionRequest(it.activity, R.string.address_map_location_permission,
                        R.string.ok, R.string.cancel, 3, Manifest.permission.ACCESS_FINE_LOCATION
                ))
            }
        }
    }

    private fun checkGpsEnabled(isHint: Boolean): Boolean {
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let {
            if (!it.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (isHint) {
                    dialogHelper.showCustomHint(R.string.address_map_gps_permission, R.string.address_map_gps_permission_title,
                            R.string.settings, R.string.cancel,
                            object : FragmentDialogForPopUpBase.OnDialogClickListener {
                                override fun onClick(baseDialog: FragmentDialogForPopUpBase, which: Int) {
                                    if (callBack != null && callBack?.activity?.isActive() == false) {
                                        return
                                    }

                                    // The settings screen is launched only if some activity
                                    // resolves the intent, with request code 2000.
                                    val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    if (locationIntent.resolveActivity(context.packageManager) != null) {
                                        callBack?.activity?.startActivityForResult(locationIntent, 2000)
                                    }
                                }
                            }, null)
                }
                // Returns false whether or not the hint was shown, so the caller stops before the
                // permission check.
                return false
            }
        }
        return true
    }

    // Moves the map's built-in control (view id 2 beside view id 1) to the bottom right
    @SuppressLint("ResourceType")
    private fun applyMapControlsLayout(showBtn: Boolean) {
        val mapView = callBack?.mapView ?: return
        val zoomControls = mapView.findViewById<View>(1)
        val rlp = (zoomControls.parent as View).findViewById<View>(2).layoutParams as RelativeLayout.LayoutParams
        // The top rule is cleared first so that it does not compete with the bottom alignment
        // added next.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        // Margins are in pixels. With showBtn true the bottom margin is 330, lifting the control
        // above the extra button. Otherwise it is 30, and the right margin is always 30.
        val bottomDiff = if (showBtn) 330 else 30
        rlp.setMargins(0, 0, 30, bottomDiff)
    }

    /**
     * Host contract: the activity is used for permission requests and settings launches, the map
     * and map view may be null until ready, and processLocationBtn receives each fetch result or
     * null.
     */
    interface MapHelperCallBack {
        val activity: ActivityMvpBase<*, *, *>

        val googleMap: GoogleMap?

        val mapView: MapView?

        fun processLocationBtn(gpsLocation: Location?)
    }
}
