package es.zentevia.los100primeros;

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

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.mensajes.Mensajes;

/**
 * IntentService that turns a GCM data message into a badge increment and a notification. Intents
 * are handled one at a time on a worker thread.
 */
public class GCMIntentServiceLos100 extends IntentService {  
	    /**
	     * Every notification is posted with this id, so a new message replaces the one already
	     * shown instead of adding another.
	     */
	    public static final int NOTIFICATION_ID = 1;  
	    
	    public static final String tag = GCMIntentServiceLos100.class.getName();  
	    
	    private NotificationManager mNotificationManager;  
	    NotificationCompat.Builder builder;  
	    
	    public GCMIntentServiceLos100() {  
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
	            	// A missing title or body extra is concatenated as the text "null", for
	            	// example "null: hola".
	            	message = message + ": " + intent.getStringExtra("message"); 
	            	String timestamp = intent.getStringExtra("timestamp");
	            	String idmsj = intent.getStringExtra("id");	    	            
	                // If it's a regular GCM message, do some work.  
	            	SharedPreferences mPreferences;
	        		mPreferences = this.getSharedPreferences("configuracion", Context.MODE_PRIVATE);  
	        		// The badge counter is stored as a string. With nothing stored it starts from
	        		// "0", so the first message stores "1". A stored value that is not an integer
	        		// makes parseInt throw.
	        		String badge = mPreferences.getString("badge", "0");
	        		badge = Integer.toString((Integer.parseInt(badge)+1));
	        		SharedPreferences.Editor edit = mPreferences.edit();
	                edit.putString("badge", badge);
	                // commit() writes synchronously, so the new count is saved before the
	                // DISPLAY_BADGE broadcast sent from sendNotification asks receivers to show
	                // it.
	                edit.commit();
	        		
	                sendNotification(message,timestamp,idmsj);  
	                Log.i(tag, "Received: " + extras.toString());  
	            }  
	        }  
	        // Release the wake lock provided by the WakefulBroadcastReceiver.  
	        GCMBroadcastReceiverLos100.completeWakefulIntent(intent);  
	    }  
	    
	 // Put the message into a notification and post it.  
	    private void sendNotification(String msg,String timestamp, String idmsj) {  
	    	// Builds a notification that opens Mensajes with the message id, then broadcasts so
	    	// the badge is redrawn.
	    	Log.i(tag, "sendNotification "+msg+" "+timestamp+ " "+idmsj);  
	    	
	    	boolean mostrarNotif = true;
	    	if(TusPromos.actualizando){
	    		
	    	}
	    	if(mostrarNotif){
	    		long when;
	    		// A timestamp extra that is not a decimal number makes parseLong throw, and
	    		// nothing is posted for this message.
	    		if(timestamp == null)
	    			when = System.currentTimeMillis();
	    		else
	    			when = Long.parseLong(timestamp);
	    		
		    	mNotificationManager = (NotificationManager)  
		                getSystemService(Context.NOTIFICATION_SERVICE);  
		
		        // Uses the application context kept in TusPromos, so that field must be set before
		        // a message arrives.
		        Intent notificationIntent = new Intent(TusPromos.applicationContext, Mensajes.class);  
		        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP  
		                | Intent.FLAG_ACTIVITY_CLEAR_TOP  
		                | Intent.FLAG_EXCLUDE_STOPPED_PACKAGES  
		                | Intent.FLAG_FROM_BACKGROUND);  
		        
		        Log.i(tag, "generateNotification timestamp:" + Long.toString(when));  
		        // Mensajes always receives a timestamp extra. Without one from the server it gets
		        // the current time in milliseconds.
		        if(timestamp == null)
		        	notificationIntent.putExtra("timestamp", Long.toString(when));
		        else
		        	notificationIntent.putExtra("timestamp", timestamp);
		        notificationIntent.putExtra("fromNotification", true); 
		        notificationIntent.putExtra("idmsj",idmsj); //para indicar que mensaje de la lista hay que expandir
		
		        // Request code 0 with FLAG_UPDATE_CURRENT: a request matching an existing
		        // PendingIntent returns that one, with its extras replaced by these.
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
		        // Sent only after the count was committed in onHandleIntent, so receivers read the
		        // updated value.
		        TusPromos.applicationContext.sendBroadcast(badgeIntent);
	    	}
	    }
}
