package com.common.res.utils

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.common.arms.integration.AppManager
import java.io.IOException
import java.util.Locale

/**
 * 获取定位的工具类
 */
class LocationUtil private constructor() {

  /**
   * Callbacks for register. getLastKnownLocation fires at most once, and only when a cached fix
   * exists. isProviderEnabled reports whether network or GPS is on.
   */
  interface OnLocationChangeListener {
    /**
     * 获取最后一次保留的坐标
     *
     * @param location 坐标
     */
    fun getLastKnownLocation(location: Location)

    /**
     * 当坐标改变时触发
     *
     * @param location 坐标
     */
    fun onLocationChanged(location: Location)

    /**
     * provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
     *
     * @param provider 提供者
     * @param status   状态
     * @param extras   provider可选包
     */
    fun onStatusChanged(provider: String, status: Int, extras: Bundle)

    /**
     * 注册时回调定位服务是否可用
     *
     * @param enable 定位服务是否可用
     */
    fun isProviderEnabled(enable: Boolean?)
  }

  /**
   * 定位监听的基本方法类
   */
  private class MyLocationListener : LocationListener {

    /**
     * 当坐标改变时触发
     */
    override fun onLocationChanged(location: Location) {
      // Reads the companion's shared mListener, so once unregister clears it, late callbacks are
      // dropped.
      if (mListener != null) {
        mListener?.onLocationChanged(location)
      }
    }

    /**
     * provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
     */
    override fun onStatusChanged(
      provider: String, status: Int,
      extras: Bundle
    ) {
      if (mListener != null) {
        mListener?.onStatusChanged(provider, status, extras)
      }
      // The numbers match LocationProvider's OUT_OF_SERVICE (0), TEMPORARILY_UNAVAILABLE (1) and
      // AVAILABLE (2). Any other value logs nothing.
      when (status) {
        0 -> Log.d("LocationUtils", "当前GPS状态为服务区外状态")
        1 -> Log.d("LocationUtils", "当前GPS状态为暂停服务状态")
        2 -> Log.d("LocationUtils", "当前GPS状态为可见状态")
      }
    }

    /**
     * provider被enable时触发此函数
     */
    override fun onProviderEnabled(provider: String) {}

    /**
     * provider被disable时触发此函数
     */
    override fun onProviderDisabled(provider: String) {
    }
  }

  companion object {

    /**
     * 120000 ms, the same unit as Location.time, so it compares directly with timeDelta.
     */
    private const val TWO_MINUTES = 1000 * 60 * 2 // 2 min

    /**
     * State is shared by the whole class, so only one registration is live at a time. A second
     * register replaces mListener.
     */
    private var mLocationManager: LocationManager? = null

    /**
     * 是否打开GPS
     */
    val isGpsEnabled: Boolean
      get() {
        val locationManager = AppManager
          .getAppManager().application.getSystemService(
            Context.LOCATION_SERVICE
          ) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
      }

    /**
     * 判断定位是否可用
     *
     * @return {@code true} : 可用<br> {@code false} : 不可用
     */
    val isLocationEnabled: Boolean
      get() {
        val locationManager = AppManager
          .getAppManager().application.getSystemService(
            Context.LOCATION_SERVICE
          ) as LocationManager
        // Either provider being on counts as usable.
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
          LocationManager.GPS_PROVIDER
        )
      }

    private var mListener: OnLocationChangeListener? = null

    private var myLocationListener: MyLocationListener? = null

    /**
     * 打开设置GPS
     */
    fun openGpsSettings() {
      // NEW_TASK is required because the activity is started from the application context, not
      // from an Activity.
      val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      AppManager.getAppManager().application.startActivity(intent)
    }

    /**
     * 注册
     *
     * 使用完记得调用[unregister]
     *
     * 需添加权限 `<uses-permission android:name="android.permission.ACCESS_COARSE_LOCATION" />`
     * 或 `<uses-permission android:name="android.permission.ACCESS_FINE_LOCATION" />`
     *
     * @param minTime     位置信息更新周期（单位：毫秒）
     * @param minDistance 位置变化最小距离：当位置距离变化超过此值时，将更新位置信息（单位：米）
     * @param listener    位置刷新的回调接口
     * @return `true`: 初始化成功<br></br> `false`: 初始化失败
     */
    fun register(minTime: Long, minDistance: Long, listener: OnLocationChangeListener?): Boolean {
      // Returns before any shared state is touched.
      if (listener == null) return false
      mListener = listener
      mLocationManager = AppManager.getAppManager().application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
      // 获取网络定位信息是否可用
      val isNetWorkEnable = mLocationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)!!
      // 获取Gps定位信息是否可用
      val isGpsEnable = mLocationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)!!

      // With both providers off, no updates are requested, but mListener stays set until
      // unregister.
      if (!isNetWorkEnable && !isGpsEnable) {
        Log.d("LocationUtils", "无法定位，请打开定位服务")
        mListener?.isProviderEnabled(false)
        return false
      } else {
        mListener?.isProviderEnabled(true)
      }

      // enabledOnly = true. If no enabled provider fits, nothing is requested and true is still
      // returned.
      val provider = mLocationManager?.getBestProvider(getCriteria(), true)

      if (provider != null) {
        var location: Location? = null
        if (mLocationManager != null) {
          location = mLocationManager?.getLastKnownLocation(provider)
        }
        // The cached fix goes to the listener argument before live updates begin.
        if (location != null) listener.getLastKnownLocation(location)

        // Reusing one instance means a repeated register hands the same object to
        // requestLocationUpdates, so unregister can remove it with one call.
        if (myLocationListener == null) {
          myLocationListener = MyLocationListener()
        }
        mLocationManager?.requestLocationUpdates(provider, minTime, minDistance.toFloat(), myLocationListener!!)
      }
      return true
    }

    /**
     * 取消注册
     */
    fun unregister() {
      // When nothing is registered, this only clears mListener.
      if (mLocationManager != null) {
        if (myLocationListener != null) {
          if (mLocationManager != null) {
            mLocationManager?.removeUpdates(myLocationListener!!)
          }
          myLocationListener = null
        }
        mLocationManager = null
      }
      if (mListener != null) {
        mListener = null
      }
    }

    /**
     * @return 标准条件
     */
    private fun getCriteria(): Criteria {
      val criteria = Criteria()
      criteria.accuracy = Criteria.ACCURACY_FINE // 设置定位精准度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
      criteria.isSpeedRequired = false
      criteria.isCostAllowed = false
      criteria.isBearingRequired = false
      criteria.isAltitudeRequired = false
      criteria.powerRequirement = Criteria.POWER_LOW // 电池耗电情况
      return criteria
    }

    /**
     * 根据经纬度获取对应的地址信息
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return Address
     */
    fun getAddress(latitude: Double, longitude: Double): Address? {
      // Results are in the device's default language.
      val gcd = Geocoder(AppManager.getAppManager().application, Locale.getDefault())
      try {
        // This call blocks, and it throws IOException when the geocoding backend cannot be
        // reached. That case returns null.
        val addresses = gcd.getFromLocation(
          latitude,
          longitude,
          1
        )
        // An empty result list also gives null.
        if (addresses.size > 0) {
          return addresses[0]
        }
      } catch (e: IOException) {
        e.printStackTrace()
      }

      return null
    }

    /**
     * 根据经纬度获取对应的国家
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return 国家名
     */
    fun getCountryName(latitude: Double, longitude: Double): String {
      val address = getAddress(latitude, longitude)
      // Gives "unknown" only when no address was found.
      return if (address == null) "unknown" else address.countryName ?: "unknown"
    }

    /**
     * 根据经纬度获取对应的地址
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return 地址
     */
    fun getLocality(latitude: Double, longitude: Double): String {
      val address = getAddress(latitude, longitude)
      return if (address == null) "unknown" else address.locality ?: "unknown"
    }

    /**
     * 根据经纬度获取对应的街道
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return 街道
     */
    fun getStreet(latitude: Double, longitude: Double): String {
      val address = getAddress(latitude, longitude)
      return if (address == null) "unknown" else address.getAddressLine(0) ?: "unknown"
    }

    /**
     * 判断是否是更好的位置信息
     *
     * @param currentBestLocation 当前最佳位置
     */
    fun isBetterLocation(newLocation: Location, currentBestLocation: Location?): Boolean {
      // With nothing to compare against, any fix wins.
      if (currentBestLocation == null) {
        // 一段时间内没有获取到位置信息
        return true
      }

      // 检查最新的定位
      val timeDelta = newLocation.time - currentBestLocation.time
      // Example: a new fix 3 min after the old one returns true at once; one 3 min before returns
      // false. Within ±2 min, accuracy decides.
      val isSignificantlyNewer = timeDelta > TWO_MINUTES
      val isSignificantlyOlder = timeDelta < -TWO_MINUTES
      val isNewer = timeDelta > 0

      // If it's been more than two minutes since the current location, use the new location
      // because the user has likely moved
      if (isSignificantlyNewer) {
        return true
        // If the new location is more than two minutes older, it must be worse
      } else if (isSignificantlyOlder) {
        return false
      }

      // Check whether the new location fix is more or less accurate
      val accuracyDelta = (newLocation.accuracy - currentBestLocation.accuracy).toInt()
      val isLessAccurate = accuracyDelta > 0
      val isMoreAccurate = accuracyDelta < 0
      val isSignificantlyLessAccurate = accuracyDelta > 200

      // Check if the old and new location are from the same provider
      val isFromSameProvider = isSameProvider(newLocation.provider, currentBestLocation.provider)

      // Determine location quality using a combination of timeliness and accuracy
      return if (isMoreAccurate) {
        true
      } else if (isNewer && !isLessAccurate) {
        true
      } else isNewer &&
        !isSignificantlyLessAccurate &&
        isFromSameProvider
    }

    /**
     * 判断是否同一个Provider
     *
     * @param provider1 Provider
     * @param provider2 Provider
     */
    fun isSameProvider(provider1: String?, provider2: String?): Boolean {
      // Two null providers count as the same.
      return if (provider1 == null) {
        provider2 == null
      } else provider1 == provider2
    }
  }
}
