/*
 * Stand-in for the phone's radio: delivers an incoming SMS as the network would (GSM deliver
 * PDUs in an ordered SMS_RECEIVED broadcast, then runs the services the receivers started, as
 * Android does), and answers a message the app sent with the radio's sent result.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.telephony.SmsManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Radio {
    private Radio() {
    }

    /** Receives a message from the sender, split into the given parts, and waits until it is handled. */
    public static void receiveSms(Application app, String sender, String... parts) throws Exception {
        Object[] pdus = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) {
            pdus[i] = deliverPdu(sender, parts[i], i + 1, parts.length);
        }
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", pdus);
        intent.putExtra("format", "3gpp");
        // Robolectric registers none of the manifest's receivers here: as Android does, make a new
        // instance of each one the manifest declares for the broadcast.
        List<BroadcastReceiver> receivers = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance();
            IntentFilter filter = new IntentFilter(intent.getAction());
            filter.setPriority(info.priority);
            app.registerReceiver(receiver, filter);
            receivers.add(receiver);
        }
        app.sendOrderedBroadcast(intent, null);
        ShadowLooper.idleMainLooper();
        for (BroadcastReceiver receiver : receivers) {
            app.unregisterReceiver(receiver);
        }
        Intent started;
        int startId = 0;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            Service service = Robolectric.buildService(cls, started).create().startCommand(0, ++startId).get();
            long end = System.currentTimeMillis() + 10000;
            while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        }
    }

    /** Answers the last message the app sent with this result code (Activity.RESULT_OK for sent). */
    public static void sentResult(Context context, int resultCode) {
        PendingIntent sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent();
        context.sendOrderedBroadcast(shadowOf(sent).getSavedIntent(), null, null, null, resultCode, null, null);
        ShadowLooper.idleMainLooper();
    }

    /** An SMS-DELIVER PDU (3GPP TS 23.040) in UCS-2, with a concatenation header when parts > 1. */
    static byte[] deliverPdu(String sender, String text, int part, int parts) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0); // no service centre address
        pdu.write(parts > 1 ? 0x44 : 0x04); // SMS-DELIVER, no more messages, user data header when split
        String digits = sender.replace("+", "");
        pdu.write(digits.length());
        pdu.write(sender.startsWith("+") ? 0x91 : 0x81);
        writeSemiOctets(pdu, digits);
        pdu.write(0); // protocol identifier
        pdu.write(0x08); // UCS-2
        writeSemiOctets(pdu, "26121612000000"); // service centre time stamp
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        byte[] header = parts > 1 ? new byte[] { 5, 0, 3, 1, (byte) parts, (byte) part } : new byte[0];
        pdu.write(header.length + body.length);
        pdu.write(header, 0, header.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    private static void writeSemiOctets(ByteArrayOutputStream out, String digits) {
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            out.write(Character.digit(padded.charAt(i + 1), 16) << 4 | Character.digit(padded.charAt(i), 16));
        }
    }
}
