/*
 * Prepares pickup-location data for the list and the map. updateDistances measures each location's
 * distance from the user's position, sorts the list by ascending distance, and flags the closest
 * location as nearest if it falls inside the container's scope. findNearestMarker then matches the
 * flagged model to a map marker by exact coordinates. formatDistance renders the stored distance,
 * and buildAgreementSpan builds the clickable terms text.
 */
package com.selritix.jollychic.ui.account.address.helper

import android.content.Context
import android.location.Location
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.Marker
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.common.arouter.navigator.INavigator
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationContainerModel
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel

class PickupLocationHelper(private val ctx: Context) {

    fun formatLocationLabel(locationModel: PickupLocationModel): String {
        return locationModel.locationName + " - " + locationModel.locationAddress
    }

    fun buildAgreementSpan(navigator: INavigator): SpannableString {
        val rdd1 = ctx.getString(R.string.pickup_locations_agree_tip1)
        val rdd2 = ctx.getString(R.string.pickup_locations_agree_tip2)
        // The two strings are joined by one space. That space is why the span below starts at
        // rdd1.length + 1: for a first part of 7 characters, only characters 8 to the end, the
        // second part, are clickable.
        val content = "$rdd1 $rdd2"
        val s = SpannableString(content)
        s.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is drawn underlined in the grey font color rather than the default link
                // color.
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(ctx, R.color.grey_font3)
            }

            override fun onClick(widget: View) {
                val webViewUrl = "http://h5app.shop.example/topicnew.html?loading=1&edtionId=73656&lcid=pickupserviceterms&rb=0"
                val params = WebViewParams.Builder(webViewUrl)
                        .setTitle(ctx.getString(R.string.pickup_locations_agree_title)).build()
                // Opens the web view route with the terms page and a localized title.
                navigator.go("/app/ui/other/func/webview/ActivityWebView", params)
            }
        }, rdd1.length + 1, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    fun isSameLocation(model: PickupLocationModel, marker: Marker): Boolean {
        // Uses exact double equality, so a marker matches only if it was placed with the model's
        // own coordinates.
        return model.latitude == marker.position.latitude && model.longitude == marker.position.longitude
    }

    fun formatDistance(model: PickupLocationModel): String {
        // Distances up to 5000 show as meters, so 1234 gives "1234m". Anything larger, such as
        // 7000, gives "5000+m".
        return "${if (model.distance <= 5000) "${model.distance}m" else "5000+m"}"
    }

    fun findNearestMarker(markers: List<Marker>?, models: List<PickupLocationModel>?): Marker? {
        if (markers.isNullOrEmpty() || models.isNullOrEmpty()) {
            return null
        }
        // Returns the marker for the first model flagged as nearest. If no model is flagged, or no
        // marker matches, the result is null.
        for (model in models) {
            if (model.isNearest) {
                return findMatchingMarker(markers, model)
            }
        }
        return null
    }

    private fun findMatchingMarker(markers: List<Marker>, model: PickupLocationModel): Marker? {
        for (marker in markers) {
            if (isSameLocation(model, marker)) {
                return marker
            }
        }
        return null
    }

    private object DistanceComparator : Comparator<PickupLocationModel>{
        override fun compare(locationModel1: PickupLocationModel, locationModel2: PickupLocationModel): Int {
            return locationModel1.distance.compareTo(locationModel2.distance)
        }
    }

    fun updateDistances(model: PickupLocationContainerModel?, location: Location?) {
        if (model == null || location == null || model.data.isNullOrEmpty()) {
            return
        }
        // Overwrites each entry's distance in place, so the list is mutated and then reordered.
        for (locationModel in model.data) {
            locationModel.distance = distanceMeters(location.latitude, location.longitude, locationModel.latitude, locationModel.longitude)
        }
        sortAndMarkNearest(model.data, model.scope)
    }

    fun distanceMeters(lat: Double, lng: Double, lat2: Double, lng2: Double): Int {
        val distanceResult = FloatArray(1)
        Location.distanceBetween(lat, lng,
                lat2, lng2,
                distanceResult)
        // distanceBetween puts the distance in meters in the first slot, and toInt drops the
        // fraction, so 812.9 becomes 812.
        return distanceResult[0].toInt()
    }

    private fun sortAndMarkNearest(models: MutableList<PickupLocationModel>, pickupScope: Long) {
        models.sortWith(DistanceComparator)

        // The list is never empty here, because updateDistances returns early on empty data. For
        // example, distances 800, 300 and 1200 with a scope of 500 sort to 300 first, and 300 is
        // within 500, so that entry is flagged.
        if (models[0].distance <= pickupScope) {
            models[0].isNearest = true
        }
    }
}
