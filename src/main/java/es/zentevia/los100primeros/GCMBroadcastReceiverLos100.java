/*
 * Forwards each received broadcast to GCMIntentServiceLos100 by retargeting the same intent,
 * starts that service while holding a wake lock, and reports RESULT_OK back to the broadcast.
 */
package es.zentevia.los100primeros;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

public class GCMBroadcastReceiverLos100 extends WakefulBroadcastReceiver {  
	  
	 @Override  
	 public void onReceive(Context context, Intent intent) {  
	  
	  Log.i("GCMBroadcastReceiver", "GCMBroadcastReceiver onReceive");  

	  ComponentName comp = new ComponentName(context.getPackageName(), GCMIntentServiceLos100.class.getName());  
	  
	  // setComponent changes the received intent and returns it, so the service gets the original
	  // extras; it must pass this intent to completeWakefulIntent to release the wake lock.
	  startWakefulService(context, (intent.setComponent(comp)));  
	  setResultCode(Activity.RESULT_OK);   
	  
	 }  
	  
	}
