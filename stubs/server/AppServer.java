/*
 * Stand-in for the app's server, which can't be had here: the face service (detectFace, the reports,
 * facesecret/age, the video face jobs), the lists and the media hosts. A plain local HTTP proxy for every host
 * the app names (https through CONNECT, with its own certificate): answers are made from each request (face
 * boxes and landmarks from the picture's size where it is skin-toned, result pictures from the sent picture), lists and media come
 * from data/ beside this file. Run from the project root: java stubs/server/AppServer.java [port] (README).
 */
package server;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.*;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

public class AppServer {
    static final String STORE = "target/stand-in/";
    static File data = new File("stubs/server/data");
    static final Map<String, String> pictures = new ConcurrentHashMap<>();
    static final Map<String, String> videos = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        SSLContext tls = tls();
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("app server stand-in on 127.0.0.1:" + port + ", data " + data.getAbsolutePath());
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket, tls)).start();
        }
    }

    /** The certificate the https hosts answer with: made once by keytool, trusted through trust.jks. */
    static SSLContext tls() throws Exception {
        if (!new File(STORE + "trust.jks").exists()) {
            new File(STORE).mkdirs();
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            String[] store = {"-keystore", STORE + "server.jks", "-storepass", "changeit"};
            run(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=stand-in",
                    "-ext", "SAN=dns:api.app-server.example,dns:api.service.example", "-keypass", "changeit", store[0], store[1], store[2], store[3]);
            run(keytool, "-exportcert", "-rfc", "-alias", "server", "-file", STORE + "server.cer", store[0], store[1], store[2], store[3]);
            run(keytool, "-importcert", "-noprompt", "-alias", "server", "-file", STORE + "server.cer",
                    "-keystore", STORE + "trust.jks", "-storepass", "changeit");
        }
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(STORE + "server.jks")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    static void run(String... command) throws Exception {
        new ProcessBuilder(command).inheritIO().start().waitFor();
    }

    /** One request a connection: a proxied http request, or a CONNECT followed by one https request. */
    static void serve(Socket socket, SSLContext tls) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String line = readLine(in);
            String host = null;
            if (line.startsWith("CONNECT ")) {
                host = line.split(" ")[1].split(":")[0];
                while (!readLine(in).isEmpty()) { }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
                secure.setUseClientMode(false);
                in = new BufferedInputStream(secure.getInputStream());
                out = secure.getOutputStream();
                line = readLine(in);
            }
            int length = 0;
            for (String header; !(header = readLine(in)).isEmpty(); ) {
                if (header.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(header.substring(15).trim());
                if (header.toLowerCase().startsWith("host:") && host == null) host = header.substring(5).trim();
            }
            String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
            String[] request = line.split(" ");
            String path = URI.create(request[1]).getPath();
            byte[] reply;
            String type = "application/json";
            if (request[0].equals("POST")) {
                reply = answer(path.substring(1), body).getBytes(StandardCharsets.UTF_8);
            } else {
                File file = new File(data, path);
                reply = file.isFile() ? Files.readAllBytes(file.toPath()) : placeholder(path);
                type = "application/octet-stream";
            }
            String shown = type.endsWith("json") ? new String(reply, StandardCharsets.UTF_8) : reply.length + " bytes";
            System.out.println(request[0] + " " + host + path + (length > 0 ? " (" + length + " bytes)" : "") + " -> "
                    + (shown.length() > 120 ? shown.substring(0, 120) + "..." : shown));
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + reply.length
                    + "\r\nConnection: close\r\n\r\n").getBytes());
            out.write(reply);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) break;
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    /** A missing media file: a small picture in a colour of its own, inside a zip for a zip, "[]" for json. */
    static byte[] placeholder(String path) throws IOException {
        if (path.endsWith(".json")) return "[]".getBytes();
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, path.hashCode() | 0x404040);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        if (!path.endsWith(".zip")) return png.toByteArray();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream entries = new ZipOutputStream(zip)) {
            entries.putNextEntry(new ZipEntry(new File(path).getName().replace(".zip", ".png")));
            entries.write(png.toByteArray());
        }
        return zip.toByteArray();
    }

    /** The reply to a POST to name with its JSON body. */
    public static String answer(String name, String body) throws IOException {
        Map<String, String> in = fields(body);
        File list = new File(data, name + ".json");
        if (list.isFile()) return page(new String(Files.readAllBytes(list.toPath()), StandardCharsets.UTF_8), in);
        if (name.equals("videoFaceSubmit")) {
            if (read(in.get("referURL")) == null) return error("no face in the picture");
            String id = Integer.toHexString((in.get("videoURL") + in.get("referURL")).hashCode()) + videos.size();
            videos.put(id, "http://alt.service.example/videoFace/" + in.get("videoURL") + "-" + id + ".mp4");
            return ok("{\"requestId\":\"" + id + "\",\"estimatedTime\":1}");
        }
        if (name.equals("videoFaceResult")) {
            String video = videos.get(in.get("requestId"));
            return video == null ? error("no such request") : ok("{\"status\":\"PROCESS_SUCCESS\",\"videoUrl\":" + quote(video) + "}");
        }
        String sex = in.getOrDefault("sex", "");
        boolean male = sex.equalsIgnoreCase("male") || sex.equals("1");
        String pic = name.equals("babyReport") ? pictures.get(in.get("key")) : in.get("pic");
        BufferedImage image = read(pic);
        if (image == null && name.matches("detectFace|detectAgeCoordinate|beauty|kidFace|genderSwapReport|oldStyle"
                + "|pastAndPresent|foreign|clothing|babyReport|previousLife|facesecret/age")) {
            return name.equals("facesecret/age") ? "{\"success\":false,\"code\":\"3\",\"message\":\"no face in the picture\"}"
                    : error("no face in the picture");
        }
        if (image != null && !name.equals("babyReport")) pictures.put("any", pic);
        int age = number(in.get("age"), 30);
        String template = in.getOrDefault("templateId", in.getOrDefault("dynasty", ""));
        int tone = template.hashCode() & 0xffffff;
        switch (name) {
            case "detectFace": {
                String key = Integer.toHexString(pic.hashCode());
                pictures.put(key, pic);
                int count = number(in.get("type"), 3) == 1 ? 2 : 1;
                StringBuilder faces = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    int[] box = box(image, i, count);
                    if (!skin(image, box)) continue;
                    faces.append(faces.length() > 0 ? "," : "").append("{\"attributes\":{\"gender\":{\"value\":\"").append(gender(image, box))
                            .append("\"},\"ethnicity\":{\"value\":\"").append(ethnicity(image, box))
                            .append("\"},\"headpose\":{\"roll_angle\":0}},\"face_rectangle\":").append(rectangle(box))
                            .append(",\"landmark\":").append(landmark(box)).append("}");
                }
                return ok("{\"key\":\"" + key + "\",\"result\":{\"request_id\":\"" + key + count + "\",\"image_width\":"
                        + image.getWidth() + ",\"image_height\":" + image.getHeight() + ",\"faces\":[" + faces + "]}}");
            }
            case "detectAgeCoordinate": {
                int[] box = box(image, 0, 1);
                if (!skin(image, box)) return ok("[]");
                return ok("[{\"age\":" + (18 + brightness(image, box) % 50) + ",\"gender\":\"" + gender(image, box)
                        + "\",\"face\":" + rectangle(box) + "}]");
            }
            case "beauty": {
                StringBuilder faces = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    int[] box = box(image, i, 2);
                    int b = brightness(image, box);
                    faces.append(i > 0 ? "," : "").append("{\"eye\":").append(60 + b % 40).append(",\"face\":").append(60 + b / 3 % 40)
                            .append(",\"nose\":").append(60 + b / 5 % 40).append(",\"mouth\":").append(60 + b / 7 % 40)
                            .append(",\"skin\":").append(50 + b / 5).append(",\"smile\":").append(60 + b / 11 % 40)
                            .append(",\"x\":").append(box[0]).append(",\"y\":").append(box[1])
                            .append(",\"face_shape\":").append(landmark(box)).append("}");
                }
                return ok("[" + faces + "]");
            }
            case "kidFace":
                return ok(quote(picture(image, 0xfff0e0, Math.max(0, 20 - age) / 40f, 0, 1)));
            case "facesecret/age":
                return "{\"success\":true,\"code\":\"0\",\"message\":\"ok\",\"data\":"
                        + quote(picture(image, 0x806040, Math.max(0, age - 30) / 150f, Math.min(1, Math.max(0, age - 30) / 50f), 1)) + "}";
            case "genderSwapReport":
                return ok(quote("data:image/jpeg;base64," + picture(image, male ? 0xe070a0 : 0x3060c0, 0.3f, 0, 1)));
            case "oldStyle":
                return ok(quote(picture(image, tone, 0.25f, 0.8f, 1)));
            case "pastAndPresent":
                return ok("{\"pic\":" + quote(picture(image, tone, 0.3f, 0.6f, 1)) + "}");
            case "foreign":
            case "clothing":
                return ok("{\"result\":" + quote(picture(image, tone, 0.35f, 0, 1)) + "}");
            case "babyReport":
                return ok("{\"pic\":" + quote(picture(image, sex.equals("1") ? 0xffa0c0 : 0x80a0ff, 0.3f, 0, 2)) + ",\"sex\":" + number(sex, 0) + "}");
            case "previousLife": {
                int b = brightness(image, box(image, 0, 1));
                String[] jobs = {"potter", "sailor", "scribe", "weaver", "merchant", "soldier", "farmer", "healer"};
                return ok("{\"birth\":\"" + (900 + b * 3) + "\",\"profession\":\"" + jobs[b % jobs.length]
                        + "\",\"lifetime\":\"" + (40 + b % 45) + " years\",\"experience\":\"Worked as a " + jobs[b % jobs.length]
                        + " for " + (10 + b % 30) + " years\",\"journey\":\"Travelled " + (100 + b * 7) + " miles from home\""
                        + ",\"pic\":" + quote(picture(image, male ? 0x6080a0 : 0xa07060, 0.2f, 1, 1)) + "}");
            }
            default:
                return ok("{}");
        }
    }

    static String ok(String data) {
        return "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    static String error(String message) {
        return "{\"code\":3,\"msg\":\"" + message + "\"}";
    }

    /** A JSON list as a page: the items whose fields match the request's other fields, paged by page and pageSize. */
    static String page(String json, Map<String, String> request) {
        if (!json.trim().startsWith("[")) return ok(json);
        List<String> items = new ArrayList<>();
        for (String item : elements(json)) {
            Map<String, String> fields = fields(item);
            boolean match = true;
            for (Map.Entry<String, String> field : request.entrySet()) {
                if (!field.getKey().matches("page|pageSize") && fields.containsKey(field.getKey())) {
                    match &= fields.get(field.getKey()).equals(field.getValue());
                }
            }
            if (match) items.add(item);
        }
        int size = number(request.get("pageSize"), Math.max(1, items.size()));
        int page = Math.max(1, number(request.get("page"), 1));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        return ok("{\"currentPage\":" + page + ",\"pageSize\":" + size + ",\"hasNext\":" + (to < items.size()) + ",\"total\":"
                + items.size() + ",\"showList\":[" + String.join(",", items.subList(from, to)) + "]}");
    }

    /** The top-level fields of a JSON object, each value as text (strings unquoted). */
    static Map<String, String> fields(String json) {
        Map<String, String> fields = new HashMap<>();
        int i = skip(json, 0);
        if (i >= json.length() || json.charAt(i) != '{') return fields;
        while ((i = skip(json, i + 1)) < json.length() && json.charAt(i) == '"') {
            int keyEnd = end(json, i);
            int value = skip(json, skip(json, keyEnd) + 1);
            int valueEnd = end(json, value);
            fields.put(text(json.substring(i, keyEnd)), text(json.substring(value, valueEnd)));
            i = skip(json, valueEnd);
        }
        return fields;
    }

    /** The elements of a JSON array, each as its JSON text. */
    static List<String> elements(String json) {
        List<String> elements = new ArrayList<>();
        for (int i = skip(json, skip(json, 0) + 1); i < json.length() && json.charAt(i) != ']'; i = skip(json, skip(json, i) + 1)) {
            int end = end(json, i);
            elements.add(json.substring(i, end));
            i = end;
        }
        return elements;
    }

    static int skip(String json, int i) {
        while (i < json.length() && Character.isWhitespace(json.charAt(i))) i++;
        return i;
    }

    /** The index just after the JSON value that starts at i. */
    static int end(String json, int i) {
        int depth = 0;
        boolean string = false;
        for (; i < json.length(); i++) {
            char c = json.charAt(i);
            if (string) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    string = false;
                    if (depth == 0) return i + 1;
                }
            } else if (c == '"') {
                string = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) return i;
                if (--depth == 0) return i + 1;
            } else if (c == ',' && depth == 0) {
                return i;
            }
        }
        return i;
    }

    static String text(String value) {
        value = value.trim();
        if (!value.startsWith("\"")) return value;
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < value.length() - 1; i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                c = value.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(value.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n') {
                    c = '\n';
                }
            }
            text.append(c);
        }
        return text.toString();
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static int number(String text, int otherwise) {
        try {
            return (int) Double.parseDouble(text);
        } catch (Exception e) {
            return otherwise;
        }
    }

    /** The sent picture (base64 of a JPEG or PNG), or null where there is none or it is no picture. */
    static BufferedImage read(String base64) {
        try {
            return base64 == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (Exception e) {
            return null;
        }
    }

    /** The face box of face i of count: in its share of the picture's height (the couple photo stacks its two, each from the left and its share's top,
     *  the rest of a smaller one left blank), within the photo there, centred, a little above the middle. */
    static int[] box(BufferedImage image, int i, int count) {
        int share = image.getHeight() / count, top = share * i, right = image.getWidth();
        while (count > 1 && right > 1 && blank(image, right - 1, top, 1, share)) right--;
        while (count > 1 && share > 1 && blank(image, 0, top + share - 1, right, 1)) share--;
        int width = Math.max(1, Math.min(share, right) / 2);
        int height = Math.min(share, width * 6 / 5);
        return new int[]{(right - width) / 2, top + (share - height) * 2 / 5, width, height};
    }

    /** Whether the part is the stacked picture's blank (black) fill. */
    static boolean blank(BufferedImage image, int x0, int y0, int width, int height) {
        for (int y = y0; y < y0 + height; y++) {
            for (int x = x0; x < x0 + width; x++) {
                int rgb = image.getRGB(x, y);
                if ((rgb >> 16 & 255) > 24 || (rgb >> 8 & 255) > 24 || (rgb & 255) > 24) return false;
            }
        }
        return true;
    }

    static String rectangle(int[] box) {
        return "{\"left\":" + box[0] + ",\"top\":" + box[1] + ",\"width\":" + box[2] + ",\"height\":" + box[3] + "}";
    }

    /** The mean brightness (0-255) of the box. */
    static int brightness(BufferedImage image, int[] box) {
        long sum = 0;
        for (int y = box[1]; y < box[1] + box[3]; y++) {
            for (int x = box[0]; x < box[0] + box[2]; x++) {
                int rgb = image.getRGB(x, y);
                sum += ((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) / 3;
            }
        }
        return (int) (sum / Math.max(1, box[2] * box[3]));
    }

    /** A face is where a tenth of the box is skin-toned (a warm tone: red high and over green and blue, which are not dark): a plain wall has none. */
    static boolean skin(BufferedImage image, int[] box) {
        int count = 0;
        for (int y = box[1]; y < box[1] + box[3]; y++) {
            for (int x = box[0]; x < box[0] + box[2]; x++) {
                int rgb = image.getRGB(x, y), r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
                if (r > 95 && g > 40 && b > 20 && r > g + 15 && r > b) count++;
            }
        }
        return count * 10 >= box[2] * box[3];
    }

    static String gender(BufferedImage image, int[] box) {
        int rgb = image.getRGB(box[0] + box[2] / 2, box[1] + box[3] / 2);
        return (rgb >> 16 & 255) > (rgb & 255) + 20 ? "Female" : "Male";
    }

    static String ethnicity(BufferedImage image, int[] box) {
        int b = brightness(image, box);
        return b < 90 ? "Black" : b < 170 ? "Asian" : "White";
    }

    /** The landmark points FaceJsonParser reads, laid out in the face box. */
    static String landmark(int[] box) {
        StringBuilder json = new StringBuilder("{");
        point(json, box, "contour_chin", 0.5, 1);
        for (int i = 1; i <= 16; i++) {
            double a = Math.PI / 2 * i / 17;
            point(json, box, "contour_left" + i, 0.5 - 0.5 * Math.cos(a), 0.3 + 0.7 * Math.sin(a));
            point(json, box, "contour_right" + i, 0.5 + 0.5 * Math.cos(a), 0.3 + 0.7 * Math.sin(a));
        }
        String[] eye = {"left_corner", "upper_left_quarter", "top", "upper_right_quarter", "right_corner",
                "lower_right_quarter", "bottom", "lower_left_quarter"};
        for (String side : new String[]{"left", "right"}) {
            double x = side.equals("left") ? 0.3 : 0.7;
            for (int i = 0; i < 8; i++) {
                point(json, box, side + "_eye_" + eye[i], x - 0.1 * Math.cos(Math.PI * i / 4), 0.4 - 0.04 * Math.sin(Math.PI * i / 4));
            }
            point(json, box, side + "_eye_pupil", x, 0.4);
            point(json, box, side + "_eye_center", x, 0.4);
        }
        String[] brows = {"left_eyebrow_left_corner", "left_eyebrow_upper_left_quarter", "left_eyebrow_upper_middle",
                "left_eyebrow_upper_right_quarter", "left_eyebrow_upper_right_corner", "left_eyebrow_lower_left_quarter",
                "left_eyebrow_lower_middle", "left_eyebrow_lower_right_quarter", "left_eyebrow_lower_right_corner",
                "right_eyebrow_upper_left_corner", "right_eyebrow_upper_left_quarter", "right_eyebrow_upper_middle",
                "right_eyebrow_upper_right_quarter", "right_eyebrow_right_corner", "right_eyebrow_lower_left_corner",
                "right_eyebrow_lower_left_quarter", "right_eyebrow_lower_middle", "right_eyebrow_lower_right_quarter"};
        for (int i = 0; i < 18; i++) {
            point(json, box, brows[i], (i < 9 ? 0.18 : 0.58) + 0.24 * (i < 9 ? i % 5 : (i - 9) % 5) / 4, i % 9 < 5 ? 0.3 : 0.32);
        }
        point(json, box, "nose_tip", 0.5, 0.6);
        point(json, box, "nose_middle_contour", 0.5, 0.63);
        for (int i = 1; i <= 3; i++) point(json, box, "nose_bridge" + i, 0.5, 0.4 + 0.05 * i);
        for (int i = 1; i <= 5; i++) {
            point(json, box, "nose_left_contour" + i, 0.46 - 0.01 * i, 0.45 + 0.03 * i);
            point(json, box, "nose_right_contour" + i, 0.54 + 0.01 * i, 0.45 + 0.03 * i);
        }
        point(json, box, "mouth_left_corner", 0.35, 0.78);
        point(json, box, "mouth_right_corner", 0.65, 0.78);
        point(json, box, "mouth_upper_lip_top", 0.5, 0.74);
        point(json, box, "mouth_upper_lip_bottom", 0.5, 0.77);
        point(json, box, "mouth_lower_lip_top", 0.5, 0.79);
        point(json, box, "mouth_lower_lip_bottom", 0.5, 0.83);
        for (int i = 1; i <= 4; i++) {
            point(json, box, "mouth_upper_lip_left_contour" + i, 0.35 + 0.03 * i, 0.77 - 0.008 * i);
            point(json, box, "mouth_upper_lip_right_contour" + i, 0.65 - 0.03 * i, 0.77 - 0.008 * i);
        }
        for (int i = 1; i <= 3; i++) {
            point(json, box, "mouth_lower_lip_left_contour" + i, 0.35 + 0.04 * i, 0.79 + 0.01 * i);
            point(json, box, "mouth_lower_lip_right_contour" + i, 0.65 - 0.04 * i, 0.79 + 0.01 * i);
        }
        json.setCharAt(json.length() - 1, '}');
        return json.toString();
    }

    static void point(StringBuilder json, int[] box, String name, double x, double y) {
        json.append('"').append(name).append("\":{\"x\":").append(box[0] + (int) (x * box[2]))
                .append(",\"y\":").append(box[1] + (int) (y * box[3])).append("},");
    }

    /** The picture, greyed by grey (0-1), tinted towards colour by amount (0-1), shrunk by scale, as base64 JPEG. */
    static String picture(BufferedImage image, int colour, float amount, float grey, int scale) throws IOException {
        BufferedImage result = new BufferedImage(image.getWidth() / scale, image.getHeight() / scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < result.getHeight(); y++) {
            for (int x = 0; x < result.getWidth(); x++) {
                int rgb = image.getRGB(x * scale, y * scale);
                int mean = ((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) / 3;
                int out = 0;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    float c = (rgb >> shift & 255) * (1 - grey) + mean * grey;
                    out = out << 8 | Math.min(255, (int) (c * (1 - amount) + (colour >> shift & 255) * amount));
                }
                result.setRGB(x, y, out);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(result, "jpg", jpeg);
        return Base64.getEncoder().encodeToString(jpeg.toByteArray());
    }
}
