/*
 * Stand-in for the app's server and for Google's directions service, neither of which can be had
 * here. One small server on 127.0.0.1: plain http on the proxy port (every http url, the fixed
 * address included, comes to it through -Dhttp.proxyHost) and https on 443 for the app's https
 * host names (stubs/net/hosts points them here). It keeps users, events, joins, marks,
 * categories, favourites, banners and adverts in memory, loaded from stubs/data.json, and routes
 * each request by the last segment of its path, whatever the host.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

	/** Each request as "METHOD uri cookie=...", for tests to see what the app sent. */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private static final Gson gson = new Gson();
	private static Data data;
	private static int bannerTurn;
	private static boolean started;

	/** The server's state, as stubs/data.json holds it. */
	public static class Data {
		public List<Map<String, String>> users, events, joins, categories, favorites, adverts;
		public Map<String, Integer> marks;
		public List<String> banners;
	}

	/** Starts the server once per JVM, with the state of the data file. */
	public static synchronized void start() throws Exception {
		reset();
		if (started) {
			return;
		}
		char[] password = "changeit".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(System.getProperty("test.server.keystore", "stubs/net/server.p12"))) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		int proxyPort = Integer.parseInt(System.getProperty("test.proxy.port", "18080"));
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", proxyPort), 0);
		for (HttpServer server : new HttpServer[] { http, https }) {
			server.createContext("/", StubServer::handle);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		}
		started = true;
	}

	/** Puts the state back as the data file has it. */
	public static synchronized void reset() throws IOException {
		try (Reader in = new FileReader("stubs/data.json", StandardCharsets.UTF_8)) {
			data = gson.fromJson(in, Data.class);
		}
		bannerTurn = 0;
		requests.clear();
	}

	public static synchronized Data data() {
		return data;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath().replaceAll("/+$", "");
		String name = path.substring(path.lastIndexOf('/') + 1);
		String cookie = exchange.getRequestHeaders().getFirst("Cookie");
		requests.add(exchange.getRequestMethod() + " " + uri + " cookie=" + cookie);
		Map<String, String> params = form(uri.getRawQuery());
		byte[] body = exchange.getRequestBody().readAllBytes();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			params.putAll(multipart(new String(body, StandardCharsets.ISO_8859_1), type));
		} else {
			params.putAll(form(new String(body, StandardCharsets.UTF_8)));
		}

		if (name.endsWith(".png")) {
			send(exchange, "image/png", image(name));
			return;
		}
		Object answer;
		synchronized (StubServer.class) {
			answer = answer(exchange, name, params);
		}
		if (answer == null) {
			send(exchange, 404, "text/plain", ("no such endpoint: " + name).getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static Object answer(HttpExchange exchange, String name, Map<String, String> p) {
		switch (name) {
		case "arp_event_listing.php":
			return events("events", data.events.subList(0, Math.min(Integer.parseInt(p.get("limit")), data.events.size())));
		case "arp_my_event.php": {
			List<Map<String, String>> mine = new ArrayList<>();
			for (Map<String, String> event : data.events) {
				if (joined(p.get("userid"), event.get("event_id"))) {
					mine.add(event);
				}
			}
			return events("events", mine);
		}
		case "arp_temp_image.php": {
			JsonObject banner = new JsonObject();
			banner.addProperty("image_url", data.banners.get(bannerTurn++ % data.banners.size()));
			JsonArray answer = new JsonArray();
			answer.add(banner);
			return answer;
		}
		case "arp_category_and_dresscode.php": {
			JsonObject answer = new JsonObject();
			answer.add("category", gson.toJsonTree(data.categories));
			JsonArray favorites = new JsonArray();
			for (Map<String, String> favorite : data.favorites) {
				if (favorite.get("user_id").equals(p.get("userid"))) {
					JsonObject category = new JsonObject();
					category.addProperty("category_id", favorite.get("category_id"));
					favorites.add(category);
				}
			}
			answer.add("favorite_cat", favorites);
			return answer;
		}
		case "arp_favorite_category_and_dresscode.php":
		case "arp_deletet_favorite_category.php": {
			Map<String, String> favorite = new HashMap<>();
			favorite.put("user_id", p.get("userid"));
			favorite.put("category_id", p.get("cat_id"));
			data.favorites.remove(favorite);
			if (name.startsWith("arp_favorite")) {
				data.favorites.add(favorite);
			}
			return status("true");
		}
		case "acceprusereventandroid": {
			String user = p.get("user_id"), event = p.get("event_id");
			if (user(user) == null || find(data.events, "event_id", event) == null || joined(user, event)) {
				return status("0");
			}
			Map<String, String> join = new HashMap<>();
			join.put("user_id", user);
			join.put("event_id", event);
			data.joins.add(join);
			return status("1");
		}
		case "arp_saveMarks.php":
			data.marks.merge(p.get("userid"), Integer.parseInt(p.get("marks")), Integer::sum);
			return status("true");
		case "arp_getMarks.php": {
			JsonObject score = new JsonObject();
			score.addProperty("score_added", String.valueOf(data.marks.getOrDefault(p.get("userid"), 0)));
			JsonArray answer = new JsonArray();
			answer.add(score);
			return answer;
		}
		case "arp_event_join_list.php": {
			JsonArray joinlist = new JsonArray();
			for (Map<String, String> join : data.joins) {
				Map<String, String> user = user(join.get("user_id"));
				if (join.get("event_id").equals(p.get("event_id")) && user != null) {
					JsonObject row = new JsonObject();
					row.addProperty("name", user.get("first_name") + " " + user.get("last_name"));
					row.addProperty("address", user.get("address"));
					row.addProperty("image", user.get("image"));
					joinlist.add(row);
				}
			}
			JsonObject answer = status(joinlist.size() > 0 ? "true" : "false");
			answer.add("joinlist", joinlist);
			return answer;
		}
		case "arp_event_advertise.php": {
			JsonObject answer = new JsonObject();
			answer.add("advertise", gson.toJsonTree(data.adverts));
			return answer;
		}
		case "arp_edit_password.php": {
			Map<String, String> user = user(p.get("uid"));
			if (user == null) {
				return status("false");
			}
			user.put("password", p.get("password"));
			return status("true");
		}
		case "arp_login.php": {
			Map<String, String> user = find(data.users, "email", p.get("email"));
			boolean normal = "Normal".equals(p.get("type"));
			if (user == null || normal && !user.get("password").equals(p.get("password"))) {
				return status("0");
			}
			exchange.getResponseHeaders().add("Set-Cookie", "session=" + UUID.randomUUID() + "; Path=/");
			return loginAnswer(user);
		}
		case "arp_register.php": {
			if (find(data.users, "email", p.get("email")) != null) {
				JsonObject answer = new JsonObject();
				answer.addProperty("status", false);
				return answer;
			}
			Map<String, String> user = new HashMap<>();
			user.put("user_id", String.valueOf(100 + data.users.size()));
			for (String key : new String[] { "first_name", "last_name", "email", "password", "address" }) {
				user.put(key, p.getOrDefault(key, ""));
			}
			user.put("dob", "");
			user.put("image", "");
			data.users.add(user);
			return userAnswer(user);
		}
		case "arp_forgot_password.php":
			return status(find(data.users, "email", p.get("email")) != null ? "1" : "0");
		case "arp_edit_profile.php": {
			// editProfile2 names the user "uid" and reads register's form; editProfile, "userid" and login's
			boolean uid = p.containsKey("uid");
			Map<String, String> user = user(p.get(uid ? "uid" : "userid"));
			if (user == null) {
				return uid ? userAnswer(null) : status("0");
			}
			for (String key : new String[] { "first_name", "last_name", "email" }) {
				user.put(key, p.get(key));
			}
			return uid ? userAnswer(user) : loginAnswer(user);
		}
		case "json":
			return directions(p.get("origin"), p.get("destination"));
		default:
			return null;
		}
	}

	private static JsonObject status(String status) {
		JsonObject answer = new JsonObject();
		answer.addProperty("status", status);
		return answer;
	}

	private static JsonObject events(String key, List<Map<String, String>> events) {
		JsonObject answer = new JsonObject();
		answer.add(key, gson.toJsonTree(events));
		return answer;
	}

	private static JsonObject publicUser(Map<String, String> user) {
		JsonObject fields = new JsonObject();
		for (String key : new String[] { "user_id", "first_name", "last_name", "email", "address", "dob", "image" }) {
			fields.addProperty(key, user.get(key));
		}
		return fields;
	}

	/** Login's form: "status":"1", the user's fields at the top and again under "user". */
	private static JsonObject loginAnswer(Map<String, String> user) {
		JsonObject answer = publicUser(user);
		answer.addProperty("status", "1");
		answer.add("user", publicUser(user));
		return answer;
	}

	/** Register's form: "status" true with the user, false without one. */
	private static JsonObject userAnswer(Map<String, String> user) {
		JsonObject answer = new JsonObject();
		answer.addProperty("status", user != null);
		if (user != null) {
			answer.add("user", publicUser(user));
		}
		return answer;
	}

	private static Map<String, String> find(List<Map<String, String>> rows, String key, String value) {
		for (Map<String, String> row : rows) {
			if (row.get(key).equals(value)) {
				return row;
			}
		}
		return null;
	}

	private static Map<String, String> user(String id) {
		return find(data.users, "user_id", id);
	}

	private static boolean joined(String user, String event) {
		for (Map<String, String> join : data.joins) {
			if (join.get("user_id").equals(user) && join.get("event_id").equals(event)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One route of two steps, worked out from the two points: the heading and the distance, then
	 * the arrival. No route when a point can't be read or the two are the same.
	 */
	private static JsonObject directions(String origin, String destination) {
		JsonObject answer = new JsonObject();
		JsonArray routes = new JsonArray();
		answer.add("routes", routes);
		double[] from, to;
		// Unlike Google's directions service, which also accepts place names, this stub reads only
		// "lat,lng" pairs. Anything else gives an empty routes list.
		try {
			from = point(origin);
			to = point(destination);
		} catch (RuntimeException e) {
			return answer;
		}
		if (from[0] == to[0] && from[1] == to[1]) {
			return answer;
		}
		// Google's directions service follows roads and returns a status field along with
		// distances, durations and polylines. This stub returns no status and one leg of two
		// steps. The first step gives the straight great-circle (haversine) distance, using an
		// Earth radius of 6371 km, and the nearest of eight compass headings. The second step is
		// the arrival.
		double lat1 = Math.toRadians(from[0]), lat2 = Math.toRadians(to[0]);
		double dLat = lat2 - lat1, dLng = Math.toRadians(to[1] - from[1]);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
		double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double bearing = Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(lat2),
				Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng)));
		String[] headings = { "north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest" };
		String heading = headings[(int) Math.round((bearing + 360) % 360 / 45) % 8];
		JsonArray steps = new JsonArray();
		steps.add(step(String.format("Head <b>%s</b> for %.1f km", heading, km)));
		steps.add(step("Arrive at your <b>destination</b>"));
		JsonObject leg = new JsonObject();
		leg.add("steps", steps);
		JsonArray legs = new JsonArray();
		legs.add(leg);
		JsonObject route = new JsonObject();
		route.add("legs", legs);
		routes.add(route);
		return answer;
	}

	private static JsonObject step(String html) {
		JsonObject step = new JsonObject();
		step.addProperty("html_instructions", html);
		return step;
	}

	private static double[] point(String text) {
		String[] parts = text.split(",");
		return new double[] { Double.parseDouble(parts[0]), Double.parseDouble(parts[1]) };
	}

	/** A small placeholder picture, its colour taken from the file name. */
	private static byte[] image(String name) throws IOException {
		BufferedImage picture = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(name.hashCode() & 0xffffff).brighter().getRGB();
		for (int x = 0; x < 32; x++) {
			for (int y = 0; y < 32; y++) {
				picture.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", out);
		return out.toByteArray();
	}

	private static Map<String, String> form(String text) {
		Map<String, String> params = new HashMap<>();
		if (text == null || text.isEmpty()) {
			return params;
		}
		for (String pair : text.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	/** The text fields of a multipart form; file parts are read as their bytes' text. */
	private static Map<String, String> multipart(String body, String type) {
		Map<String, String> params = new HashMap<>();
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
		for (String section : body.split(Pattern.quote(boundary))) {
			int split = section.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(section);
			if (split > 0 && name.find() && name.start() < split) {
				String value = section.substring(split + 4).replaceAll("\r\n$", "");
				params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		send(exchange, 200, type, body);
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
