/*
 * Gives any Context short accessors for Android system-service managers, each one a single
 * getSystemService call with a Context name constant followed by a cast to the manager type. Some
 * accessors are extension properties and some are zero-argument extension functions, but both
 * forms work the same way: nothing is cached here, so every access repeats the lookup on the
 * receiver. The accessors share no state and need no call order, so they can be used from any kind
 * of Context. Only the Wi-Fi accessor looks up through a different context than its receiver. A
 * missing or mistyped service makes the cast throw rather than return null.
 */
package com.common.res.ext

import android.accounts.AccountManager
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.DownloadManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.SearchManager
import android.app.UiModeManager
import android.app.WallpaperManager
import android.app.admin.DevicePolicyManager
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Context.*
import android.content.RestrictionsManager
import android.content.pm.LauncherApps
import android.hardware.ConsumerIrManager
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.hardware.input.InputManager
import android.hardware.usb.UsbManager
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaRouter
import android.media.projection.MediaProjectionManager
import android.media.session.MediaSessionManager
import android.media.tv.TvInputManager
import android.net.ConnectivityManager
import android.net.nsd.NsdManager
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pManager
import android.nfc.NfcManager
import android.os.BatteryManager
import android.os.DropBoxManager
import android.os.PowerManager
import android.os.UserManager
import android.os.Vibrator
import android.os.storage.StorageManager
import android.print.PrintManager
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.CaptioningManager
import android.view.inputmethod.InputMethodManager
import android.view.textservice.TextServicesManager

/**
 * The getter body runs on every read, so each access performs a new getSystemService lookup; no
 * manager is stored by this code.
 */
val Context.accessibilityManager: AccessibilityManager
    get() {
        // When getSystemService returns null, as it can for a service the device or context does
        // not provide, the cast to a non-null type throws instead of yielding null. Callers on
        // unusual hardware need their own nullable lookup or a try block.
        return getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

val Context.accountManager: AccountManager
    get() {
        return getSystemService(ACCOUNT_SERVICE) as AccountManager
    }

val Context.activityManager: ActivityManager
    get() {
        return getSystemService(ACTIVITY_SERVICE) as ActivityManager
    }

val Context.alarmManager: AlarmManager
    get() {
        return getSystemService(ALARM_SERVICE) as AlarmManager
    }

/**
 * Declared as a function rather than a property, so callers write appWidgetManager() with
 * parentheses. The lookup and the failure on a null service are the same as for the property
 * accessors.
 */
fun Context.appWidgetManager(): AppWidgetManager {
    return getSystemService(APPWIDGET_SERVICE) as AppWidgetManager
}

fun Context.appOpsManager(): AppOpsManager {
    return getSystemService(APP_OPS_SERVICE) as AppOpsManager
}

val Context.audioManager: AudioManager
    get() {
        return getSystemService(AUDIO_SERVICE) as AudioManager
    }

fun Context.batteryManager(): BatteryManager {
    return getSystemService(BATTERY_SERVICE) as BatteryManager
}

/**
 * Returns the object registered under BLUETOOTH_SERVICE, typed as BluetoothManager.
 */
fun Context.bluetoothAdapter(): BluetoothManager {
    return getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
}

fun Context.cameraManager(): CameraManager {
    return getSystemService(CAMERA_SERVICE) as CameraManager
}

fun Context.captioningManager(): android.view.accessibility.CaptioningManager {
    return getSystemService(CAPTIONING_SERVICE) as CaptioningManager
}

val Context.clipboardManager: ClipboardManager
    get() {
        return getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

val Context.connectivityManager: ConnectivityManager
    get() {
        return getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }

fun Context.consumerIrManager(): ConsumerIrManager {
    return getSystemService(CONSUMER_IR_SERVICE) as ConsumerIrManager
}

val Context.devicePolicyManager: DevicePolicyManager
    get() {
        return getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
    }

fun Context.displayManager(): DisplayManager {
    return getSystemService(DISPLAY_SERVICE) as DisplayManager
}

val Context.downloadManager: DownloadManager
    get() {
        return getSystemService(DOWNLOAD_SERVICE) as DownloadManager
    }

val Context.dropBoxManager: DropBoxManager
    get() {
        return getSystemService(DROPBOX_SERVICE) as DropBoxManager
    }

val Context.inputMethodManager: InputMethodManager
    get() {
        return getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    }

fun Context.inputManager(): InputManager {
    return getSystemService(INPUT_SERVICE) as InputManager
}

fun Context.jobScheduler(): JobScheduler {
    return getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
}

val Context.keyguardManager: KeyguardManager
    get() {
        return getSystemService(KEYGUARD_SERVICE) as KeyguardManager
    }

fun Context.launcherApps(): LauncherApps {
    return getSystemService(LAUNCHER_APPS_SERVICE) as LauncherApps
}

/**
 * The inflater comes from the receiver, so layouts inflated with it resolve attributes against
 * that receiver's theme rather than an application-wide one.
 */
val Context.layoutInflater: LayoutInflater
    get() {
        return getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

val Context.locationManager: LocationManager
    get() {
        return getSystemService(LOCATION_SERVICE) as LocationManager
    }

fun Context.mediaProjectionManager(): MediaProjectionManager {
    return getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
}

/**
 * If the object registered under MEDIA_ROUTER_SERVICE were not a MediaRouter, the cast would throw
 * ClassCastException rather than return null. The same holds for every accessor in this file.
 */
fun Context.mediaRouter(): MediaRouter {
    return getSystemService(MEDIA_ROUTER_SERVICE) as MediaRouter
}

fun Context.mediaSessionManager(): MediaSessionManager {
    return getSystemService(MEDIA_SESSION_SERVICE) as MediaSessionManager
}

val Context.nfcManager: NfcManager
    get() {
        return getSystemService(NFC_SERVICE) as NfcManager
    }

val Context.notificationManager: NotificationManager
    get() {
        return getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

fun Context.nsdManager(): NsdManager {
    return getSystemService(NSD_SERVICE) as NsdManager
}

val Context.powerManager: PowerManager
    get() {
        return getSystemService(POWER_SERVICE) as PowerManager
    }

fun Context.printManager(): PrintManager {
    return getSystemService(PRINT_SERVICE) as PrintManager
}

fun Context.restrictionsManager(): RestrictionsManager {
    return getSystemService(RESTRICTIONS_SERVICE) as RestrictionsManager
}

val Context.searchManager: SearchManager
    get() {
        return getSystemService(SEARCH_SERVICE) as SearchManager
    }

val Context.sensorManager: SensorManager
    get() {
        return getSystemService(SENSOR_SERVICE) as SensorManager
    }

val Context.storageManager: StorageManager
    get() {
        return getSystemService(STORAGE_SERVICE) as StorageManager
    }

/**
 * A function like the other non-property accessors; each call repeats the lookup, so callers that
 * use the manager many times can keep the returned value in a local.
 */
fun Context.telecomManager(): TelecomManager {
    return getSystemService(TELECOM_SERVICE) as TelecomManager
}

val Context.telephonyManager: TelephonyManager
    get() {
        return getSystemService(TELEPHONY_SERVICE) as TelephonyManager
    }

val Context.textServicesManager: TextServicesManager
    get() {
        return getSystemService(TEXT_SERVICES_MANAGER_SERVICE) as TextServicesManager
    }

fun Context.tvInputManager(): TvInputManager {
    return getSystemService(TV_INPUT_SERVICE) as TvInputManager
}

val Context.uiModeManager: UiModeManager
    get() {
        return getSystemService(UI_MODE_SERVICE) as UiModeManager
    }

val Context.usbManager: UsbManager
    get() {
        return getSystemService(USB_SERVICE) as UsbManager
    }

fun Context.userManager(): UserManager {
    return getSystemService(USER_SERVICE) as UserManager
}

val Context.vibrator: Vibrator
    get() {
        return getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

val Context.wallpaperService: WallpaperManager
    get() {
        return getSystemService(WALLPAPER_SERVICE) as WallpaperManager
    }

val Context.wifiP2pManager: WifiP2pManager
    get() {
        return getSystemService(WIFI_P2P_SERVICE) as WifiP2pManager
    }

// Looked up through the application context
val Context.wifiManager: WifiManager
    get() {
        // Calling applicationContext first binds the manager to the process-wide context rather
        // than to a short-lived receiver such as an Activity. The result is the same whichever
        // context of the app the accessor is read on. If the receiver's applicationContext were
        // null, this line would throw before any lookup happens.
        return applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
    }

/**
 * Unlike the Wi-Fi accessor, this uses the receiver directly, so the manager belongs to whatever
 * context the call is made on.
 */
val Context.windowService: WindowManager
    get() {
        return getSystemService(WINDOW_SERVICE) as WindowManager
    }
