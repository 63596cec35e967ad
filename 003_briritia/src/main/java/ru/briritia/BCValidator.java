/*
 * Loads a remote JSON configuration once, in the constructor, and answers version, ban and
 * per-server questions from the maps filled there. The constructor first fetches this machine's
 * address text, then fetches the configuration from one URL, falling back to a second when the
 * reply is not a JSON object. If both fail, config stays null and every map stays empty. Otherwise
 * five sections are read in order: resource versions, additional resource data, blocked versions,
 * the server entry for this address and the ban entry for this address. No later call changes
 * these fields.
 */
package ru.briritia;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class BCValidator {

    /**
     * Maps a resource name to its current version text, which checkResourceVersion parses as an
     * integer.
     */
    private final Map<String, String> resourceVersions = new HashMap<String, String>();
    /**
     * Maps a resource name to several blocked versions joined into one text, which
     * isResourceVersionBlocked splits apart.
     */
    private final Map<String, String> blockedVersions = new HashMap<String, String>();
    private final Map<String, AdditionalResourceData> resourceData = new HashMap<String, AdditionalResourceData>();
    private final String ip;
    private final JsonObject config;
    /**
     * Stays a default-constructed BCServer unless the server section has an entry whose key equals
     * ip.
     */
    private BCServer server = new BCServer();
    private boolean ipBanned = false;
    /**
     * Null unless a ban entry matched ip.
     */
    private String ipBanReason;

    /**
     * Text that is not a JSON object, such as the empty string fetch returns after a failure,
     * makes parse or getAsJsonObject throw, which yields false.
     */
    private static boolean isValidJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            parser.parse(json).getAsJsonObject();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public BCValidator() {
        // The address reply has two substrings removed before it is stored; if the fetch fails, ip
        // is built from empty text.
        ip = fetch(FileDownloader$Updater.decryptString("")).replace(FileDownloader$Updater.decryptString(""), "").replace(FileDownloader$Updater.decryptString(""), "");

        log(FileDownloader$Updater.decryptString("") + ip);
        String json = fetch(FileDownloader$Updater.decryptString(""));
        if (!isValidJson(json)) {
            log(FileDownloader$Updater.decryptString(""));
            // Second source, tried only when the first reply is not a JSON object.
            json = fetch(FileDownloader$Updater.decryptString(""));
        }
        if (!isValidJson(json)) {
            log(FileDownloader$Updater.decryptString(""));
            // config is final, so it must be assigned on this path too; returning here leaves
            // server at its default, ipBanned false and every map empty, so checkResourceVersion
            // reports ERROR_NOT_FOUND for any resource.
            this.config = null;
            return;
        }
        JsonParser parser = new JsonParser();
        this.config = parser.parse(json).getAsJsonObject();
        // Each map entry is read from its "key=value" text form
        for (Iterator entries = config.getAsJsonObject(FileDownloader$Updater.decryptString("")).entrySet().iterator(); entries.hasNext(); ) {
            String entry = entries.next().toString().replace(FileDownloader$Updater.decryptString(""), "");
            String jo = entry.split(FileDownloader$Updater.decryptString(""))[0];
            // The part after the separator, with a substring removed, becomes the stored version.
            String ja = entry.split(FileDownloader$Updater.decryptString(""))[1].replace(FileDownloader$Updater.decryptString(""), "");
            resourceVersions.put(jo, ja);
        }

        for (Iterator entries = config.getAsJsonObject(FileDownloader$Updater.decryptString("")).entrySet().iterator(); entries.hasNext(); ) {
            String entry = entries.next().toString();
            String jo = entry.split(FileDownloader$Updater.decryptString(""))[0];
            // Removing the key and separator from the entry text leaves the value's JSON, which is
            // parsed again into an object for AdditionalResourceData.
            JsonObject jj = parser.parse(entry.replace(jo + FileDownloader$Updater.decryptString(""), "")).getAsJsonObject();
            resourceData.put(jo, new AdditionalResourceData(jj));
        }

        for (Iterator entries = config.getAsJsonObject(FileDownloader$Updater.decryptString("")).entrySet().iterator(); entries.hasNext(); ) {
            String entry = entries.next().toString().replace(FileDownloader$Updater.decryptString(""), "");
            String jo = entry.split(FileDownloader$Updater.decryptString(""))[0];
            String ja = entry.split(FileDownloader$Updater.decryptString(""))[1].replace(FileDownloader$Updater.decryptString(""), "");
            blockedVersions.put(jo, ja);
        }

        for (Iterator entries = config.getAsJsonObject(FileDownloader$Updater.decryptString("")).entrySet().iterator(); entries.hasNext(); ) {
            String entry = entries.next().toString();
            String jo = entry.split(FileDownloader$Updater.decryptString(""))[0];
            String ja = entry.split(FileDownloader$Updater.decryptString(""))[1];
            // Only the first entry whose key equals ip is used; the break stops the loop there.
            if (!jo.equals(ip)) {
                continue;
            }

            JsonObject jj = parser.parse(ja).getAsJsonObject();
            server = new BCServer(jj);
            break;
        }

        for (Iterator entries = config.getAsJsonObject(FileDownloader$Updater.decryptString("")).entrySet().iterator(); entries.hasNext(); ) {
            String entry = entries.next().toString().replace(FileDownloader$Updater.decryptString(""), "");
            String jo = entry.split(FileDownloader$Updater.decryptString(""))[0];
            String ja = entry.split(FileDownloader$Updater.decryptString(""))[1];
            // A match sets the ban and returns, which ends the constructor since this is the last
            // section.
            if (jo.equals(ip)) {
                ipBanned = true;
                ipBanReason = ja;
                log(FileDownloader$Updater.decryptString("") + ja);
                return;
            }
        }
    }

    public boolean isResourceVersionBlocked(String resource, String version) {
        if (blockedVersions.get(resource) == null) {
            return false;
        }

        // Versions are compared by exact string equality, so a version matches only if it is
        // written exactly as in the list.
        List listVersions = Arrays.asList(blockedVersions.get(resource).split(AdditionalResourceData$Updater.cipherString("")));
        if (listVersions.contains(version)) {
            return true;
        } else {
            return false;
        }
    }

    public String getActualResourceVersion(String resource) {
        if (resourceVersions.get(resource) == null) {
            // An unknown resource gets this fixed text instead of null.
            return AdditionalResourceData$Updater.cipherString("");
        } else {
            return resourceVersions.get(resource);
        }
    }

    public CheckVersionResult checkResourceVersion(String resource, String version) {
        try {
            if (!resourceVersions.containsKey(resource)) {
                return CheckVersionResult.ERROR_NOT_FOUND;
            } else {
                // Both sides are parsed as integers; non-numeric text throws
                // NumberFormatException, which the catch below turns into UNEXPECTED.
                int actual = Integer.parseInt(getActualResourceVersion(resource));
                int check = Integer.parseInt(version.replace(FileDownloader$Updater.decryptString(""), ""));
                // The blocked check runs before the comparison, so a blocked version is reported
                // even when it equals the current one. Example: current 5 and an unblocked caller
                // version 3 gives OLD, 5 gives LATEST, and 7 gives ERROR_NEWEST.
                if (isResourceVersionBlocked(resource, version.replace(FileDownloader$Updater.decryptString(""), ""))) {
                    return CheckVersionResult.VERSION_BLOCKED;
                }

                if (actual == check) {
                    return CheckVersionResult.LATEST;
                }

                if (actual > check) {
                    return CheckVersionResult.OLD;
                } else if (actual < check) {
                    return CheckVersionResult.ERROR_NEWEST;
                } else {
                    return CheckVersionResult.UNEXPECTED;
                }
            }
        } catch (Exception e) {
            return CheckVersionResult.UNEXPECTED;
        }
    }

    public String activateCode(String key) {
        // The key is appended to the URL text as given; the reply body is returned, or an empty
        // string if the request fails before any text is read.
        return fetch(FileDownloader$Updater.decryptString("") + key);
    }

    public AdditionalResourceData getAdditionalResourceData(String resource) {
        if (!resourceData.containsKey(resource)) {
            return null;
        } else {
            return resourceData.get(resource);
        }
    }

    public BCServer getBCServer() {
        return server;
    }

    public boolean isIPBanned() {
        return this.ipBanned;
    }

    public String getIPBanReason() {
        return this.ipBanReason;
    }

    public String getIP() {
        return this.ip;
    }

    public JsonObject getAllData() {
        return this.config;
    }

    private static String fetch(String url) {
        StringBuilder sb = new StringBuilder();
        try {
            URL jp = new URL(url);
            URLConnection connection = jp.openConnection();
            InputStream stream = connection.getInputStream();
            // Closing the Scanner also closes the connection's stream.
            Scanner scanner = new Scanner(stream);
            Throwable primary = null;

            try {
                // Tokens are appended to sb without the text matched by the delimiter.
                scanner.useDelimiter(FileDownloader$Updater.decryptString(""));
                while (scanner.hasNext()) {
                    sb.append(scanner.next());
                }
            } catch (Throwable thrown) {
                primary = thrown;
                // Rethrowing lets the finally block record a failure from close as suppressed.
                // Exceptions are then swallowed by the outer catch, while Errors leave the method.
                throw thrown;
            } finally {
                if (primary != null) {
                    try {
                        scanner.close();
                    } catch (Throwable suppressed) {
                        primary.addSuppressed(suppressed);
                    }
                } else {
                    scanner.close();
                }

            }
        } catch (Exception e) {
        }

        // Returns whatever was read before any failure, possibly nothing.
        return sb.toString();
    }

    public void log(String message) {
        System.out.println(AdditionalResourceData$Updater.cipherString("") + message);
    }

    public void log(String message, String details) {
        // Prints details before message, each after its own fixed text.
        System.out.println(FileDownloader$Updater.decryptString("") + details + FileDownloader$Updater.decryptString("") + message);
    }
}
