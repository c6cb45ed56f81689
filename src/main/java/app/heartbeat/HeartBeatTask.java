/*
 * Callable run on the controller's executor. Kind 0 builds the heartbeat header, and any other
 * kind records one heartbeat. Both branches synchronize on the controller, so a header build and a
 * store never run at the same time. The header is JSON text that is gzip-compressed, then
 * Base64-encoded into a byte buffer and returned as a string.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import json.JsonList;
import json.JsonMap;

import platforminfo.UserAgentPublisher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

public final class HeartBeatTask implements Callable {

    public final HeartBeatController controller;
    public final int kind;

    public HeartBeatTask(final HeartBeatController controller, final int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0: {
                final HeartBeatController controller = this.controller;
                synchronized (controller) {
                    final HeartBeatStore heartBeatStore = (HeartBeatStore) controller.storage.get();
                    // All entries are read and then deleted before encoding starts, so if encoding
                    // throws, the store is already empty.
                    final ArrayList results = heartBeatStore.getAllHeartBeats();
                    heartBeatStore.deleteAllHeartBeats();
                    final JsonList heartBeats = new JsonList();
                    for (int i = 0; i < results.size(); ++i) {
                        final HeartBeatResult heartBeatResult = (HeartBeatResult) results.get(i);
                        final JsonMap jsonMap = new JsonMap();
                        // Each result becomes a map holding its user agent under agent and its
                        // date list under dates. For example, two stored results give a heartbeats
                        // list of two maps.
                        jsonMap.put(heartBeatResult.userAgent, "agent");
                        jsonMap.put(new JsonList(heartBeatResult.usedDates), "dates");
                        heartBeats.add(jsonMap);
                    }
                    final JsonMap jsonMap2 = new JsonMap();
                    jsonMap2.put(heartBeats, "heartbeats");
                    // The version is written as the string 2, not as a number.
                    jsonMap2.put("2", "version");
                    final String string = jsonMap2.toString();
                    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // 11 = NO_PADDING | NO_WRAP | URL_SAFE
                    final Base64OutputStream base64Stream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        // The gzip stream writes into the Base64 stream, so the compressed bytes,
                        // not the JSON text, are what get encoded.
                        final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64Stream);
                        try {
                            gzipOutputStream.write(string.getBytes("UTF-8"));
                        }
                        catch (final Throwable t) {
                            // Each failure path closes its own stream, attaches any close error as
                            // suppressed, and then rethrows the first error.
                            try {
                                gzipOutputStream.close();
                            }
                            catch (final Throwable t2) {
                                t.addSuppressed(t2);
                            }
                            throw t;
                        }
                        gzipOutputStream.close();
                    }
                    catch (final Throwable t3) {
                        try {
                            base64Stream.close();
                        }
                        catch (final Throwable t4) {
                            t3.addSuppressed(t4);
                        }
                        throw t3;
                    }
                    // The buffer is read only after both closes, because the gzip trailer and the
                    // last Base64 characters are written on close.
                    base64Stream.close();
                    return byteArrayOutputStream.toString("UTF-8");
                }
            }
            default: {
                final HeartBeatController controller = this.controller;
                synchronized (controller) {
                    final HeartBeatStore heartBeatStore = (HeartBeatStore) controller.storage.get();
                    // Stores the current user agent with the wall-clock time in milliseconds. The
                    // task result is null.
                    final long currentTimeMillis = System.currentTimeMillis();
                    heartBeatStore.storeHeartBeat(((UserAgentPublisher) controller.userAgentProvider.get()).getUserAgent(), currentTimeMillis);
                    return null;
                }
            }
        }
    }
}
