/*
 * Keeps one process-wide analytics client that validates its configuration once, then counts
 * started and stopped activities and fragments to open and close sessions, record view events and
 * hand batches of events to storage. init must succeed before onStart, onStop or event recording;
 * it builds the device identity, event store and EventSender, and passes the server URL, app key
 * and identity to the shared SessionStore. Recorded events wait in the EventSender. They move to
 * storage through sendEvents when ten or more are waiting, when a session ends, when a caller
 * forces it, or on a fifteen-second timer while anything is visible. The timer thread and the
 * callers share the counters and the sender under the instance lock.
 */
package ly.count.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Countly {

    /**
     * Static, but assigned in the constructor, so each Countly built replaces it with a queue
     * bound to that instance's SessionStore.
     */
    public static RequestQueue2 requestQueue;

    protected static final Map<String, Module> instances = new HashMap<>();

    /**
     * True until the first view segment is built; only that segment gets "start"="1".
     */
    private boolean firstView = true;
    /**
     * Off by default. While false, onStart and onFragmentStart2 record no view, but onStop and
     * onFragmentStop2 still report view durations.
     */
    private boolean viewTracking = false;

    private Context context;
    private ScheduledExecutorService timer;
    private SessionStore storage;
    private EventSender eventSender;
    private boolean debugMode;
    /**
     * nanoTime of the session start or of the last duration sample; getElapsedSeconds measures
     * from it and moves it forward.
     */
    private long lastTickNanos;
    /**
     * onStart calls not yet matched by onStop; a session begins when this goes from 0 to 1 and
     * ends when it returns to 0.
     */
    private int activityCount;
    /**
     * Grows only while view tracking is on and never drops below zero; together with activityCount
     * it decides whether the timer updates the session.
     */
    private int fragmentCount;
    /**
     * Cleared by the first onStart; until then onActivityCreated stores intent data as the launch
     * deep link.
     */
    private boolean appLaunchDeepLink = true;
    private boolean sessionUpdated;
    private ConcurrentHashMap<String, String> customParams;

    protected static List<String> reservedKeys;

    /**
     * The holder class is loaded on the first sharedInstance call, so the instance is created
     * lazily and once without explicit locking.
     */
    private static class InstanceHolder {
        static final Countly instance = new Countly();
    }

    public static Countly sharedInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Storage and the request queue exist before init. The scheduler calls onTimer2 every 15
     * seconds after a first 15-second wait, measured from the end of the previous run.
     */
    Countly() {
        storage = new SessionStore();

        requestQueue = new RequestQueue2(storage);
        timer = Executors.newSingleThreadScheduledExecutor();
        timer.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Countly.this.onTimer2();
            }
        }, 15, 15, TimeUnit.SECONDS);
    }

    /**
     * Picks the advertising ID when advertising support reports itself available, otherwise
     * OpenUDID, and passes no device ID, so the identity comes from that mode.
     */
    public Countly init(Context context, String serverURL, String appKey) {
        final boolean advertisingIdSupported = AdvertisingSupport.isSupported();
        return init(context, serverURL, appKey, null,
                advertisingIdSupported ? DeviceIdentity.DeviceIdType.ADVERTISING_ID : DeviceIdentity.DeviceIdType.OPEN_UDID);
    }

    public synchronized Countly init(Context context, String serverURL, String appKey,
                                        String deviceId, DeviceIdentity.DeviceIdType idMode) {

        if (context == null) {
            throw new IllegalArgumentException("valid context is required");
        }

        if (!isValidUrl(serverURL)) {
            throw new IllegalArgumentException("valid serverURL is required");
        }

        if (appKey == null || appKey.length() == 0) {
            throw new IllegalArgumentException("valid appKey is required");
        }

        if (deviceId != null && deviceId.length() == 0) {
            throw new IllegalArgumentException("valid deviceID is required");
        }

        /**
         * 如果没有提供id和id模式,优先使用openudid,其次使用广告id
         */
        if (deviceId == null && idMode == null) {
            // If neither provider is available, idMode stays null and goes on to DeviceIdentity
            // unchanged.
            if (OpenUdidProvider.isAvailable()) {
                idMode = DeviceIdentity.DeviceIdType.OPEN_UDID;
            } else if (AdvertisingSupport.isSupported()) {
                idMode = DeviceIdentity.DeviceIdType.ADVERTISING_ID;
            }
        }

        // These availability checks throw only in debug mode; otherwise the requested mode is used
        // even if its provider is missing.
        if (deviceId == null && idMode == DeviceIdentity.DeviceIdType.OPEN_UDID
                && !OpenUdidProvider.isAvailable() && isDebugMode()) {
            throw new IllegalArgumentException("valid deviceID is required because OpenUDID is not available");
        }

        if (deviceId == null && idMode == DeviceIdentity.DeviceIdType.ADVERTISING_ID
                && !AdvertisingSupport.isSupported() && isDebugMode()) {
            throw new IllegalArgumentException("valid deviceID is required because Advertising ID is not available" +
                    " (you need to include Google Play services 4.0+ into your project)");
        }

        // A non-null eventSender means an earlier init completed. A repeat call is accepted only
        // when the server URL, app key and device ID all match the stored ones.
        if (eventSender != null) {
            // Countly.sharedInstance().init 不要再调用重复初始化到一些值不同的地方
            // 否则该警报警告.
            boolean serverURLChanged = !this.storage.getServerUrl().equals(serverURL);
            boolean appKeyChanged = !this.storage.getAppKey().equals(appKey);
            boolean deviceIdChanged = !DeviceIdentity.matches(deviceId, idMode, this.storage.getDeviceId());
            if (serverURLChanged || appKeyChanged || deviceIdChanged) {
                throw new IllegalStateException("Countly cannot be reinitialized with different values");
            }
        }

        //moving to state where we depend on context
        if (DebugTools.isEnabled()) {
            DebugTools.init(context, serverURL, appKey, deviceId, idMode);
        }

        // Only the first successful call builds the identity, store and sender; identical repeat
        // calls skip straight to the context update.
        if (eventSender == null) {
            final DeviceIdentity deviceIdentity;
            if (deviceId != null) {
                deviceIdentity = new DeviceIdentity(deviceId);
            } else {
                deviceIdentity = new DeviceIdentity(idMode);
            }

            EventStore es = new EventStore(context);
            // The identity is initialized with the event store before storage receives it, so it
            // is ready when SessionStore uses it.
            deviceIdentity.init(context, es, true);

            storage.setServerUrl(serverURL);
            storage.setAppKey(appKey);
            storage.setEventStore(es);
            storage.setDeviceIdentity(deviceIdentity);

            eventSender = new EventSender(es);
        }

        // Runs on every accepted call, so a repeat init replaces the stored context.
        this.context = context;
        this.storage.setContext(this.context);

        return this;
    }

    public synchronized boolean isInitialized() {
        return eventSender != null;
    }

    public synchronized void onStart(String firstPage,Map<String, String> parameters){
        // Cleared before the init check, so even a failing call ends deep-link capture in
        // onActivityCreated.
        appLaunchDeepLink = false;
        if (eventSender == null) {
            throw new IllegalStateException("init must be called before onStart");
        }
        activityCount++;
        if (activityCount == 1) {
            startSession();
        }

        if (sharedInstance().isDebugMode()) {
            Log.w("Countly", "onActivityStart() activityCount_:" + activityCount);
        }

        // The referrer is stored and then deleted, so it reaches storage once and later starts
        // find nothing.
        final String referrer = ReferrerReceiver.getReferrer(context);
        if (sharedInstance().isDebugMode()) {
            Log.d("Countly", "Checking referrer: " + referrer);
        }
        if (referrer != null) {
            storage.setReferrer(referrer);
            ReferrerReceiver.deleteReferrer(context);
        }

        PendingSender.flush();

        if (viewTracking) {
            final Map<String, String> viewSegments = createViewSegment(firstPage);
            // Caller parameters are copied after the defaults, so non-empty values override name,
            // visit, segment or start.
            copyNonEmpty(viewSegments, parameters);
            recordView(viewSegments);
        }
    }

    public synchronized void onFragmentStart2(String fragmentName, Map<String, String> fieldMap) {
        // check if viewing a fragment is being tracked
        if (viewTracking) {
            // Counted only while view tracking is on, which is why onFragmentStop2 clamps at zero.
            fragmentCount++;
            if (sharedInstance().isDebugMode()) {
                Log.w("Countly", "onFragmentStart() mFragmentCount:" + fragmentCount);
            }

            final Map<String, String> viewSegments = createViewSegment(fragmentName);
            copyNonEmpty(viewSegments, fieldMap);
            recordView(viewSegments);
        }
    }

    /**
     * No-op if either map is null. Entries with a null or empty key or value are skipped, e.g.
     * {a="", b="x"} copies only b.
     */
    private void copyNonEmpty(Map<String, String> dest, Map<String, String> source) {
        if (dest != null && source != null) {
            for (final String k : source.keySet()) {
                final String v = source.get(k);
                if (!(TextUtils.isEmpty(k) || TextUtils.isEmpty(v))) {
                    dest.put(k, v);
                }
            }
        }
    }

    /**
     * Views never force a send; they leave storage only under the rules in flushEvents.
     */
    private synchronized Countly recordView(Map<String, String> segmentation) {
        recordEventBase("[CLY]_view", segmentation, false);
        return this;
    }

    /**
     * Example: the first call with a null name gives name=UnknownName, visit=1, segment=Android,
     * start=1; later calls give the same without start.
     */
    private Map<String, String> createViewSegment(String name) {
        Map<String, String> viewSegments = new HashMap<>(8);
        viewSegments.put("name", TextUtils.isEmpty(name) ? "UnknownName" : name);
        viewSegments.put("visit", "1");
        viewSegments.put("segment", "Android");

        if (firstView) {
            this.firstView = false;
            viewSegments.put("start", "1");
        }
        return viewSegments;
    }

    void startSession() {
        // Resets the tick so the first session update measures from the session start.
        lastTickNanos = System.nanoTime();
        storage.beginSession();
    }

    /**
     * In debug mode an onStop without a matching onStart throws before any counter changes.
     */
    public synchronized void onStop(String appName,long appStartTime,Map<String, String> fieldMap){
        if (eventSender == null) {
            throw new IllegalStateException("init must be called before onStop");
        }

        if (activityCount == 0 && sharedInstance().isDebugMode()) {
            throw new IllegalStateException("must call onStart before onStop");
        }

        activityCount--;
        if (sharedInstance().isDebugMode()) {
            Log.w("Countly", "onActivityStop() activityCount_:" + activityCount);
        }
        if (activityCount == 0) {
            // The last visible activity closes the session, and all waiting events go to storage.
            endSession();
        }
        // Runs after endSession, so this duration event waits in the sender until the next flush.
        // dur is getCurrentTimestamp() minus appStartTime, so appStartTime must be epoch seconds:
        // a start of 1000 and a current time of 1030 give dur 30.
        reportViewDuration2(appName, appStartTime, fieldMap);
    }

    public synchronized void onFragmentStop2(String fragmentName, long startTime, Map<String, String> fieldMap) {
        // Stops can outnumber counted starts when view tracking is off or was switched on later,
        // so the count is held at zero.
        fragmentCount = fragmentCount <= 0 ? 0 : fragmentCount - 1;
        if (sharedInstance().isDebugMode()) {
            Log.w("Countly", "onFragmentStop() mFragmentCount:" + fragmentCount);
        }

        reportViewDuration2(fragmentName, startTime, fieldMap);
    }

    /**
     * Sends the seconds since the last tick as the final duration, clears the tick, and then
     * pushes every waiting event regardless of count.
     */
    void endSession() {
        storage.endSession(getElapsedSeconds());
        lastTickNanos = 0;

        if (eventSender.eventCount() > 0) {
            storage.sendEvents(eventSender.takeEvents());
        }
    }

    public synchronized void recordEvent(String key, Map<String, String> segmentation, boolean signal) {
        if (key == null || key.length() == 0) {
            // Because the key is replaced here, the debug-mode key check in recordEventBase never
            // fires for this path. signal set to true sends all waiting events at once.
            key = "unknownEventName";
        }
        recordEventBase(key, segmentation, signal);
    }

    private synchronized void recordEventBase(String key, Map<String, String> segmentation,
                                                 boolean changeRequestQueue) {
        if(!isInitialized() && isDebugMode()){
            throw new IllegalStateException("Countly.sharedInstance().init must be called before recordEventBase");
        }

        if (key == null || key.length() == 0) {
            if(isDebugMode()){
                throw new IllegalArgumentException("Valid Countly event key is required");
            }
        }

        // Mutates the caller's map: entries with empty keys or values are removed before
        // recording.
        removeEmptyValues(segmentation);
        // Each event is recorded with count 1 and both numeric values 0.0.
        eventSender.recordEvent(key, segmentation, 1, 0.0, 0.0);
        flushEvents(changeRequestQueue);
    }

    /**
     * Keys are collected first and removed afterwards, because removing from a HashMap while
     * iterating its keySet throws ConcurrentModificationException.
     */
    private void removeEmptyValues(Map<String, String> data) {
        if (data != null) {
            List<String> removeKyes = null;
            for (final String key : data.keySet()) {
                if (key == null || key.length() == 0) {
                    removeKyes = addToList(removeKyes, key);
                } else if (data.get(key) == null || data.get(key).length() == 0) {
                    removeKyes = addToList(removeKyes, key);
                }
            }
            if (removeKyes != null) {
                for (String k : removeKyes) {
                    data.remove(k);
                }
            }
        }
    }

    /**
     * Creates the list only when needed, so maps with nothing to remove cost no allocation.
     */
    private List<String> addToList(List<String> list, String item) {
        if (list == null) {
            list = new ArrayList<>(2);
        }
        list.add(item);
        return list;
    }

    public synchronized Countly setViewTracking(boolean shouldTrack) {
        this.viewTracking = shouldTrack;
        return this;
    }

    public synchronized Countly setDebugMode(boolean enableDebug) {
        this.debugMode = enableDebug;
        return this;
    }

    public synchronized boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Static lifecycle hook. Intent data is kept as the deep link only before the first onStart
     * has cleared appLaunchDeepLink.
     */
    public static void onActivityCreated(final Activity activity) {
        final Intent mainIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());

        if (sharedInstance().isDebugMode()) {
            Log.d("Countly", "Activity created: " + activity.getClass().getName() + " ( main is " + mainIntent.getComponent().getClassName() + ")");
        }

        Intent launchIntent = activity.getIntent();

        if (launchIntent != null) {
            final Uri data = launchIntent.getData();

            if (data != null) {
                if (sharedInstance().isDebugMode()) {
                    Log.d("Countly", "Data in activity created intent: " + data + " (appLaunchDeepLink " + sharedInstance().appLaunchDeepLink + ") ");
                }
                if (sharedInstance().appLaunchDeepLink) {
                    DeepLinkState.link = data.toString();
                }
            }
        }
    }

    /**
     * A null locale is ignored, keeping the previous one.
     */
    public static void setLocale(Locale locale) {
        if(locale != null) {
            DeepLinkState.locale = locale;
        }
    }

    /**
     * Builds name, segment and dur, then lets non-empty fieldMap entries override them. A null
     * name throws in debug mode and is silently dropped otherwise.
     */
    private void reportViewDuration2(String viewName, long startTimeMillis, Map<String, String> fieldMap) {

        if (viewName == null) {
            if (sharedInstance().isDebugMode()) {
                throw new IllegalArgumentException("reportViewDuration() -> viewName==null!");
            }
        } else {
            Map<String, String> recordedSegments = new HashMap<>(5);
            recordedSegments.put("name", viewName);
            recordedSegments.put("segment", "Android");
            recordedSegments.put("dur", String.valueOf(getCurrentTimestamp() - startTimeMillis));
            copyNonEmpty(recordedSegments, fieldMap);
            recordEventBase("[CLY]_view", recordedSegments, false);
        }
    }

    /**
     * Example: with forceQueueSend false, 9 waiting events stay and 10 are all sent. With it true,
     * any count of 1 or more is sent, and 0 falls into the first branch, where nothing is sent.
     */
    void flushEvents(boolean forceQueueSend) {
        final int count = eventSender.eventCount();
        if (!forceQueueSend || count < 1) {
            if (count >= 10) {
                storage.sendEvents(eventSender.takeEvents());
            }
        } else {
            storage.sendEvents(eventSender.takeEvents());
        }
    }

    /**
     * Runs on the scheduler thread. While any activity or fragment is visible, it sends the
     * seconds since the last tick unless sessionUpdated is set, so ticks 15 s apart each report
     * about 15 s; then it sends any waiting events.
     */
    synchronized void onTimer2() {
        if (sharedInstance().isDebugMode()) {
            Log.w("Countly", "onTimer() activityCount_:" + activityCount + ", FragmentCount:" + fragmentCount + ", isUpdateSession:" + !sessionUpdated);
        }
        if (activityCount > 0 || fragmentCount > 0) {
            if (!sessionUpdated) {
                final int duration = getElapsedSeconds();
                storage.updateSession(duration);
            }
            if (eventSender.eventCount() > 0) {
                storage.sendEvents(eventSender.takeEvents());
            }
        }
    }

    /**
     * Rounds to the nearest second and moves the tick forward, so consecutive calls never count
     * the same interval twice; e.g. 14.6e9 ns gives 15.
     */
    int getElapsedSeconds() {
        long lastTickNow = System.nanoTime();
        long lastTickDelta = lastTickNow - lastTickNanos;
        lastTickNanos = lastTickNow;
        return (int) Math.round(lastTickDelta / 1.0e9d);
    }

    /**
     * Whole seconds since the epoch, truncated to int.
     */
    public static int getCurrentTimestamp() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Converts Calendar's Sunday=1 to Saturday=7 numbering into Monday=1 to Saturday=6, with
     * Sunday mapped to 0.
     */
    static int getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:    return 1;
            case Calendar.TUESDAY:   return 2;
            case Calendar.WEDNESDAY: return 3;
            case Calendar.THURSDAY:  return 4;
            case Calendar.FRIDAY:    return 5;
            case Calendar.SATURDAY:  return 6;
            case Calendar.SUNDAY:
            default:                 return 0;
        }
    }

    /**
     * Checks syntax only: new URL rejects null, empty, scheme-less or unknown-protocol strings,
     * and nothing is contacted.
     */
    static boolean isValidUrl(String urlStr) {
        boolean validURL = false;
        if (urlStr != null && urlStr.length() > 0) {
            try {
                new URL(urlStr);
                validURL = true;
            } catch (MalformedURLException e) {
                validURL = false;
            }
        }
        return validURL;
    }

    /**
     * Merges into the parameters gathered by earlier calls, then serializes the whole set again as
     * "&key=value" pairs. Values are UTF-8 URL-encoded and keys are not, e.g. {a="x y"} gives
     * "&a=x+y". Null values become empty strings, a null map is ignored, and a null key makes
     * ConcurrentHashMap.put throw NullPointerException. Pair order follows the map's iteration
     * order.
     */
    public void setCustomParams(Map<String,String> queryMap){

        synchronized(this) {

            if (queryMap != null) {
                if (customParams == null) {
                    customParams = new ConcurrentHashMap<>();
                }
                for (final String k : queryMap.keySet()) {
                    final String v = queryMap.get(k);
                    customParams.put(k, (v != null) ? v : "");
                }

                StringBuilder params = new StringBuilder();
                try {
                    for (final String k : customParams.keySet()) {
                        params.append("&");
                        params.append(k);
                        params.append("=");
                        params.append(URLEncoder.encode(customParams.get(k), "utf-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if(storage != null){
                    storage.setCustomParams(params.toString());
                }
            }
        }
    }

    public Context getContext() {
        return context;
    }
}
