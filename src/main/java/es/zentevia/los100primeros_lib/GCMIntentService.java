package es.zentevia.los100primeros_lib;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import es.zentevia.los100primeros_lib.GCM.GCMClass;
import es.zentevia.los100primeros_lib.mensajes.Mensajes;

/**
 * Servicio que se encarga de gestionar las peticiones que llegan con contenido, dato o mensaje
 */
public class GCMIntentService extends IntentService {

	/**
	 * A single fixed id, so each new message replaces the previous notification.
	 */
	public static final int NOTIFICATION_ID = 1;

	public static final String tag = GCMClass.class.getName();

	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;

	public GCMIntentService() {
		super("GCMIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);
		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			/*
			 * Filter messages based on message type: only regular GCM messages are handled, 
			 * send errors and deleted messages are ignored. 
			 */
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				// ignored
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				// ignored
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				/* Parseamos el JSON recibido que llega de esta manera */
				/*{    "id" : "idMensajeEnBD",
					      "to" : "<token-de-registro>",
					      "data" : {
					          "titulo" : "un titulo",
					          "message" : "un mensaje",
					          "timestamp" : "timestamp_mensaje"
					      }
					    }*/
				String message = intent.getStringExtra("titulo");
				// A missing title or body extra becomes the text "null" in the combined string,
				// for example "null: hola".
				message = message + ": " + intent.getStringExtra("message"); 
				String timestamp = intent.getStringExtra("timestamp");
				String idmsj = intent.getStringExtra("id");
				// If it's a regular GCM message, do some work.

				SharedPreferences mPreferences;
				mPreferences = this.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
				// The count is kept as a string, starting from "0", so the first message stores
				// "1". A non-integer stored value makes parseInt throw.
				String badge = mPreferences.getString("badge", "0");
				badge = Integer.toString((Integer.parseInt(badge)+1));
				SharedPreferences.Editor edit = mPreferences.edit();
				edit.putString("badge", badge);
				// Synchronous write, so the count is saved before the badge broadcast at the end
				// of sendNotification.
				edit.commit();

				sendNotification(message,timestamp,idmsj);
				Log.i(tag, "Received: " + extras.toString());
			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		es.zentevia.los100primeros.GCMBroadcastReceiverLos100.completeWakefulIntent(intent);
	} 

	// Put the message into a notification and post it.
	private void sendNotification(String msg,String timestamp, String idmsj) {
		// Posts the notification that opens Mensajes for idmsj, then broadcasts so the badge is
		// redrawn.
		Log.i(tag, "sendNotification "+msg+" "+timestamp+ " "+idmsj);

		boolean mostrarNotif = true;
		if(TusPromos.actualizando){

		}
		if(mostrarNotif){
			long when;
			// A non-numeric timestamp makes parseLong throw before anything is posted.
			if(timestamp == null)
				when = System.currentTimeMillis();
			else
				when = Long.parseLong(timestamp);

	    	mNotificationManager = (NotificationManager)
	    	getSystemService(Context.NOTIFICATION_SERVICE);

	        // Depends on TusPromos.applicationContext already being set when the message arrives.
	        Intent notificationIntent = new Intent(TusPromos.applicationContext, Mensajes.class);
	    	notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
	    			| Intent.FLAG_ACTIVITY_CLEAR_TOP
	    			| Intent.FLAG_EXCLUDE_STOPPED_PACKAGES
	    			| Intent.FLAG_FROM_BACKGROUND);

	    	Log.i(tag, "generateNotification timestamp:" + Long.toString(when));
	    	// Mensajes always gets a timestamp. The current time in milliseconds is used when the
	    	// server sent none.
	    	if(timestamp == null)
	    		notificationIntent.putExtra("timestamp", Long.toString(when));
	    	else
	    		notificationIntent.putExtra("timestamp", timestamp);
	    	notificationIntent.putExtra("fromNotification", true);
	    	notificationIntent.putExtra("idmsj",idmsj); //para indicar que mensaje de la lista hay que expandir

	    	// Request code 0 and FLAG_UPDATE_CURRENT: a request matching an existing PendingIntent
	    	// reuses it, with its extras replaced by the new ones.
	    	PendingIntent contentIntent = PendingIntent.getActivity(TusPromos.applicationContext,
	    			0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

	    	NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(TusPromos.applicationContext.getString(R.string.app_name))
            .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
            .setContentText(msg)
                    .setDefaults(android.app.Notification.DEFAULT_VIBRATE | android.app.Notification.DEFAULT_SOUND)
            .setAutoCancel(true);

	    	mBuilder.setContentIntent(contentIntent);
	    	mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());  


	      //Cuando se recibe una notificación se envia un broadcast para que se actualice el badge
	    	Intent badgeIntent = new Intent("es.zentevia.los100primeros.GCM.DISPLAY_BADGE");
	    	// Receivers can read the badge value saved before this broadcast.
	    	TusPromos.applicationContext.sendBroadcast(badgeIntent);
    	}
	}
}
