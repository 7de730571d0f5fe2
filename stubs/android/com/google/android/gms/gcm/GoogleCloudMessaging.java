// Stand-in for Google Play services' GoogleCloudMessaging: no Play services here. register() gives
// a registration id worked out from the sender ids and the app's package, the same one every time,
// and getMessageType() reads the message type that the delivered intent carries.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleCloudMessaging {

	private static final String tag = GoogleCloudMessaging.class.getName();

	public static final String MESSAGE_TYPE_MESSAGE = "gcm";
	public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
	public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

	// Extra of the delivered intent that tells its type; a plain message carries none.
	private static final String EXTRA_MESSAGE_TYPE = "message_type";

	private static GoogleCloudMessaging instancia;

	private final Context contexto;

	private GoogleCloudMessaging(Context contexto) {
		this.contexto = contexto;
	}

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instancia == null) {
			instancia = new GoogleCloudMessaging(context.getApplicationContext());
		}
		return instancia;
	}

	public String register(String... senderIds) throws IOException {
		if (senderIds == null || senderIds.length == 0) {
			throw new IOException("No sender id given");
		}
		StringBuilder origen = new StringBuilder(contexto.getPackageName());
		for (String senderId : senderIds) {
			origen.append(':').append(senderId);
		}
		String regid = UUID.nameUUIDFromBytes(origen.toString().getBytes(StandardCharsets.UTF_8)).toString();
		Log.i(tag, "register " + origen + " -> " + regid);
		return regid;
	}

	public String getMessageType(Intent intent) {
		String tipo = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
		if (tipo == null) {
			return MESSAGE_TYPE_MESSAGE;
		}
		return tipo;
	}
}
