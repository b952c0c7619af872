/*
 * Drains stored heartbeats into a compact string. Under a lock on the source it reads every entry
 * from storage and deletes them. It then builds a version 2 JSON object of agent/dates pairs,
 * gzips its UTF-8 bytes and Base64-encodes the result.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CompressedHeartbeatsTask implements Callable {
   public final HeartbeatSource source;

   @Override
   public final Object call() throws JSONException, IOException {
      // Locking the source keeps the read-then-delete pair atomic against other code synchronized
      // on the same source.
      synchronized (this.source) {
         HeartbeatStorage storage = this.source.storageProvider.get();
         List<HeartbeatEntry> heartbeats = storage.getHeartbeats();
         storage.deleteHeartbeats();
         JSONArray entries = new JSONArray();

         for (int i = 0; i < ((ArrayList) heartbeats).size(); ++i) {
            HeartbeatEntry heartbeat = (HeartbeatEntry) ((ArrayList) heartbeats).get(i);
            JSONObject entry = new JSONObject();
            entry.put("agent", heartbeat.getUserAgent());
            entry.put("dates", new JSONArray(heartbeat.getDates()));
            entries.put(entry);
         }

         // The shape is {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}. An empty store
         // still yields an empty array.
         JSONObject payload = new JSONObject();
         payload.put("heartbeats", entries);
         payload.put("version", "2");
         ByteArrayOutputStream output = new ByteArrayOutputStream();

         // Gzip the JSON payload and encode it as Base64 (11 = URL_SAFE | NO_WRAP | NO_PADDING)
         try (Base64OutputStream base64 = new Base64OutputStream(output, 11);
              GZIPOutputStream gzip = new GZIPOutputStream(base64)) {
            gzip.write(payload.toString().getBytes("UTF-8"));
         }

         // Both streams are closed by this point, so the gzip trailer and the final Base64 bytes
         // are already written. Base64 text is ASCII, so decoding it as UTF-8 is exact.
         return output.toString("UTF-8");
      }
   }

   public CompressedHeartbeatsTask(HeartbeatSource source) {
      this.source = source;
   }
}
