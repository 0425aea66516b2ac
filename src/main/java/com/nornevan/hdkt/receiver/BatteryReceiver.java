/*
 * Converts battery-change broadcasts into a percentage for the service's static handle, sending it
 * negated while charging; overheat and unknown states are only logged.
 */
package com.nornevan.hdkt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import com.nornevan.hdkt.service.HdktService;

//电池电量接收广播
public class BatteryReceiver extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			// 当前电池电量
			int level = intent.getIntExtra("level", -1);
			// 电池满电量
			int scale = intent.getIntExtra("scale", -1);
			// 电池充电：2 或未充电：3
			int status = intent.getIntExtra("status", -1);
			// 电池健康状态
			int health = intent.getIntExtra("health", -1);
			// Stays -1 unless level >= 0 and scale > 0, which also avoids division by zero; level
			// 45 with scale 50 gives 4500 / 50 = 90.
			int percent = -1;
			if (level >= 0 && scale > 0) {
				percent = (level * 100) / scale;
			}
			// Overheat is checked first, so an overheating battery is never reported to the
			// handle, even while charging.
			if (BatteryManager.BATTERY_HEALTH_OVERHEAT == health) {
				Log.e("BatteryReceiver", "The phone's battery feels very hot!");
			} else {
				switch (status) {
				case BatteryManager.BATTERY_STATUS_CHARGING:
					// Charging is signalled by sign, so 90% arrives as -90; nothing is sent while
					// the static handle is null.
					if (HdktService.hdktHandle != null)
						HdktService.hdktHandle.setElectricity(-percent);
					break;
				case BatteryManager.BATTERY_STATUS_DISCHARGING:
				case BatteryManager.BATTERY_STATUS_FULL:
				case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
					if (HdktService.hdktHandle != null)
						HdktService.hdktHandle.setElectricity(percent);
					break;
				case BatteryManager.BATTERY_STATUS_UNKNOWN:
					Log.e("BatteryReceiver", "The phone no battery.");
					break;
				default:
					Log.e("BatteryReceiver", "The phone's battery is indescribable!");
					break;
				}
			}
		}
	}
}
