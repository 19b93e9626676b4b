// Stands in for the shopping server's answers to the app's background work (see StandInServer):
// the push token's unbinding, and the offline H5 resource archives that the resource check names
// (a zip made from the files of stubs/server/data/background.json).
package stubs.server.handlers;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class BackgroundHandler extends Handler {

    private final JSONObject seed = data("background");
    /** The archives the app downloaded, by path. */
    private final List<String> downloads = new ArrayList<>();

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/sendmsg/cancel.do", this::unbindToken)
                .onPrefix("/h5/resource/", this::resourceArchive);
    }

    /** Logging out unbinds the token the start registered (registerId): it is forgotten. */
    private Reply unbindToken(Call call) {
        JSONObject device = server().handler(StartHandler.class).device();
        JSONObject fcm = device.getJSONObject("fcm");
        String registerId = call.param("registerId", "");
        if (fcm == null || registerId.isEmpty() || !registerId.equals(fcm.getString("fcmId"))) {
            return Reply.error("This device is not registered.");
        }
        device.remove("fcm");
        return Reply.ok();
    }

    /** A resource archive (name.zip): the seed's files, zipped. */
    private synchronized Reply resourceArchive(Call call) {
        if (!call.path().endsWith(".zip")) {
            return Reply.error("No such resource.");
        }
        downloads.add(call.path());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, Object> file : seed.getJSONObject("resourceFiles").entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(String.valueOf(file.getValue()).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.bytes("application/zip", bytes.toByteArray());
    }

    public synchronized List<String> downloads() {
        return new ArrayList<>(downloads);
    }

    /** The files the archive holds, by name. */
    public JSONObject resourceFiles() {
        return seed.getJSONObject("resourceFiles");
    }
}
