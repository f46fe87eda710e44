// Stand-in for the app's content server, which can't be had here. It listens on loopback only and
// answers the paths the app requests, whatever host the app names, from a small data set that it
// makes itself at start: skin textures (64x64 and 64x32) for the skin paths, small pixel pictures
// for pixel_world, a few categories, and the PNG images at its own address.
// Run it alone with: java stubs/server/contentserver/ContentServer.java [port]   (default 8765)
// and point the app at it with the system property api.server=http://127.0.0.1:PORT.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ContentServer {
	public static final int PAGE_SIZE = 6;
	public static final int RANDOM_PAGES = 3;

	static class Item {
		final int idx, category, good;
		final String path;
		final byte [] png;

		Item ( int idx, int category, int good, String path, byte [] png ) {
			this.idx = idx; this.category = category; this.good = good; this.path = path; this.png = png;
		}
	}

	private final List<Item> skins = new ArrayList<> ( );
	private final List<Item> pictures = new ArrayList<> ( );
	private final HttpServer server;

	public ContentServer ( int port ) throws IOException {
		// Categories 1 to 3; good runs 0 to 29 so some skins pass 3 and some pass 15.
		for ( int i = 1; i <= 20; i++ ) {
			skins.add ( new Item ( i, 1 + i % 3, i * 7 % 30, "/images/skins/" + i + ".png", png ( skin ( i, i % 2 == 0 ? 64 : 32 ) ) ) );
		}
		for ( int i = 1; i <= 14; i++ ) {
			pictures.add ( new Item ( i, 1 + i % 2, i * 5 % 20, "/images/pictures/" + i + ".png", png ( picture ( i ) ) ) );
		}
		server = HttpServer.create ( new InetSocketAddress ( InetAddress.getLoopbackAddress ( ), port ), 0 );
		server.createContext ( "/", this::handle );
		server.start ( );
	}

	public int port ( ) {
		return server.getAddress ( ).getPort ( );
	}

	public void stop ( ) {
		server.stop ( 0 );
	}

	public static void main ( String [] args ) throws IOException {
		ContentServer contentServer = new ContentServer ( args.length > 0 ? Integer.parseInt ( args [ 0 ] ) : 8765 );
		System.out.println ( "content server on http://127.0.0.1:" + contentServer.port ( ) );
	}

	private void handle ( HttpExchange exchange ) throws IOException {
		String path = exchange.getRequestURI ( ).getPath ( );
		String name = path.substring ( path.lastIndexOf ( '/' ) + 1 );
		String base = "http://" + exchange.getRequestHeaders ( ).getFirst ( "Host" );
		Map<String, String> params = params ( exchange );
		List<Item> set = path.contains ( "/pixel_world/" ) ? pictures : skins;
		int page = Integer.parseInt ( params.getOrDefault ( "page", "1" ) );
		String json;
		switch ( name ) {
			case "board_select.php":
				json = board ( base, params, Comparator.comparingInt ( ( Item item ) -> -item.idx ), page );
				break;
			case "board_best_select.php":
			case "board_popularity_select.php":
				json = board ( base, params, Comparator.comparingInt ( ( Item item ) -> -item.good ), page );
				break;
			case "select_skin_category.php":
				json = categories ( base, set );
				break;
			case "select_skins.php":
				int category = Integer.parseInt ( params.getOrDefault ( "category_idx", "-1" ) );
				List<Item> inCategory = set.stream ( ).filter ( item -> item.category == category ).collect ( Collectors.toList ( ) );
				json = documents ( base, pageOf ( inCategory, page ), pageCount ( inCategory.size ( ) ) );
				break;
			case "select_random_skins.php":
				List<Item> shuffled = new ArrayList<> ( set );
				Collections.shuffle ( shuffled );
				json = documents ( base, shuffled.subList ( 0, PAGE_SIZE ), RANDOM_PAGES );
				break;
			default:
				Item image = find ( path );
				if ( image == null ) {
					send ( exchange, 404, "text/plain", "not found".getBytes ( StandardCharsets.UTF_8 ) );
				} else {
					send ( exchange, 200, "image/png", image.png );
				}
				return;
		}
		send ( exchange, 200, "application/json", json.getBytes ( StandardCharsets.UTF_8 ) );
	}

	private Item find ( String path ) {
		for ( List<Item> set : List.of ( skins, pictures ) ) {
			for ( Item item : set ) {
				if ( item.path.equals ( path ) ) return item;
			}
		}
		return null;
	}

	// Skins up to last_idx, ordered, one page: {"totalPage": N, "data": [{"nickname", "char_img", "good"}]}
	private String board ( String base, Map<String, String> params, Comparator<Item> order, int page ) {
		int lastIdx = Integer.parseInt ( params.getOrDefault ( "last_idx", String.valueOf ( Integer.MAX_VALUE ) ) );
		Predicate<Item> upTo = item -> item.idx <= lastIdx;
		List<Item> list = skins.stream ( ).filter ( upTo ).sorted ( order ).collect ( Collectors.toList ( ) );
		StringBuilder data = new StringBuilder ( );
		for ( Item item : pageOf ( list, page ) ) {
			if ( data.length ( ) > 0 ) data.append ( ',' );
			data.append ( "{\"nickname\":\"player" ).append ( item.idx ).append ( "\",\"char_img\":\"" ).append ( base ).append ( item.path )
					.append ( "\",\"good\":" ).append ( item.good ).append ( '}' );
		}
		return "{\"totalPage\":" + pageCount ( list.size ( ) ) + ",\"data\":[" + data + "]}";
	}

	// {"meta": {...}, "documents": [{"idx", "thumb", "image_count"}]}, the thumb being the category's first image.
	private String categories ( String base, List<Item> set ) {
		Map<Integer, List<Item>> byCategory = set.stream ( ).collect ( Collectors.groupingBy ( item -> item.category ) );
		StringBuilder documents = new StringBuilder ( );
		for ( Map.Entry<Integer, List<Item>> entry : byCategory.entrySet ( ) ) {
			if ( documents.length ( ) > 0 ) documents.append ( ',' );
			documents.append ( "{\"idx\":" ).append ( entry.getKey ( ) ).append ( ",\"thumb\":\"" ).append ( base ).append ( entry.getValue ( ).get ( 0 ).path )
					.append ( "\",\"image_count\":" ).append ( entry.getValue ( ).size ( ) ).append ( '}' );
		}
		return "{\"meta\":{\"total_count\":" + byCategory.size ( ) + "},\"documents\":[" + documents + "]}";
	}

	// {"meta": {"total_page_count": N}, "documents": [{"idx", "image", "good", "category_idx"}]}
	private String documents ( String base, List<Item> items, int totalPages ) {
		StringBuilder documents = new StringBuilder ( );
		for ( Item item : items ) {
			if ( documents.length ( ) > 0 ) documents.append ( ',' );
			documents.append ( "{\"idx\":" ).append ( item.idx ).append ( ",\"image\":\"" ).append ( base ).append ( item.path )
					.append ( "\",\"good\":" ).append ( item.good ).append ( ",\"category_idx\":" ).append ( item.category ).append ( '}' );
		}
		return "{\"meta\":{\"total_page_count\":" + totalPages + "},\"documents\":[" + documents + "]}";
	}

	private static List<Item> pageOf ( List<Item> list, int page ) {
		int from = Math.min ( list.size ( ), Math.max ( 0, ( page - 1 ) * PAGE_SIZE ) );
		return list.subList ( from, Math.min ( list.size ( ), from + PAGE_SIZE ) );
	}

	private static int pageCount ( int size ) {
		return ( size + PAGE_SIZE - 1 ) / PAGE_SIZE;
	}

	// The query string and, for a form POST, the body.
	private static Map<String, String> params ( HttpExchange exchange ) throws IOException {
		Map<String, String> params = new HashMap<> ( );
		String query = exchange.getRequestURI ( ).getRawQuery ( );
		String body = new String ( exchange.getRequestBody ( ).readAllBytes ( ), StandardCharsets.UTF_8 );
		for ( String part : ( ( query == null ? "" : query ) + "&" + body ).split ( "&" ) ) {
			int equals = part.indexOf ( '=' );
			if ( equals > 0 ) {
				params.put ( URLDecoder.decode ( part.substring ( 0, equals ), StandardCharsets.UTF_8 ),
						URLDecoder.decode ( part.substring ( equals + 1 ), StandardCharsets.UTF_8 ) );
			}
		}
		return params;
	}

	private static void send ( HttpExchange exchange, int code, String type, byte [] body ) throws IOException {
		exchange.getResponseHeaders ( ).set ( "Content-Type", type );
		exchange.sendResponseHeaders ( code, body.length );
		try ( OutputStream out = exchange.getResponseBody ( ) ) {
			out.write ( body );
		}
	}

	private static byte [] png ( BufferedImage image ) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream ( );
			ImageIO.write ( image, "png", out );
			return out.toByteArray ( );
		} catch ( IOException e ) {
			throw new IllegalStateException ( e );
		}
	}

	private static int color ( int seed, float hueShift, float brightness ) {
		return Color.HSBtoRGB ( ( seed * 0.13f + hueShift ) % 1f, 0.7f, brightness );
	}

	// A skin texture: head with eyes, shirt, sleeves and trousers in colours of its own; the overlay
	// layers stay transparent. 64x64 skins also get the left arm and leg of the newer layout.
	static BufferedImage skin ( int seed, int height ) {
		BufferedImage image = new BufferedImage ( 64, height, BufferedImage.TYPE_INT_ARGB );
		int face = color ( seed, 0.05f, 0.9f ), shirt = color ( seed, 0.4f, 0.8f ), sleeve = color ( seed, 0.6f, 0.6f ), trousers = color ( seed, 0.8f, 0.4f );
		fill ( image, 0, 0, 32, 16, face );
		fill ( image, 0, 16, 16, 32, trousers );
		fill ( image, 16, 16, 40, 32, shirt );
		fill ( image, 40, 16, 56, 32, sleeve );
		image.setRGB ( 10, 12, 0xFF202020 );
		image.setRGB ( 13, 12, 0xFF202020 );
		if ( height == 64 ) {
			fill ( image, 16, 48, 32, 64, trousers );
			fill ( image, 32, 48, 48, 64, sleeve );
		}
		return image;
	}

	// A 12x12 picture: a framed square, disc or diamond with a dot in its middle.
	static BufferedImage picture ( int seed ) {
		BufferedImage image = new BufferedImage ( 12, 12, BufferedImage.TYPE_INT_ARGB );
		int frame = color ( seed, 0.5f, 0.5f ), inside = color ( seed, 0.1f, 0.95f ), dot = color ( seed, 0.8f, 0.3f );
		for ( int x = 0; x < 12; x++ ) {
			for ( int y = 0; y < 12; y++ ) {
				double dx = x - 5.5, dy = y - 5.5;
				double distance = seed % 3 == 0 ? Math.max ( Math.abs ( dx ), Math.abs ( dy ) ) : seed % 3 == 1 ? Math.hypot ( dx, dy ) : ( Math.abs ( dx ) + Math.abs ( dy ) ) / 1.4;
				if ( distance < 1.5 ) image.setRGB ( x, y, dot );
				else if ( distance < 4 ) image.setRGB ( x, y, inside );
				else if ( distance < 6 ) image.setRGB ( x, y, frame );
			}
		}
		return image;
	}

	private static void fill ( BufferedImage image, int left, int top, int right, int bottom, int argb ) {
		for ( int x = left; x < right; x++ ) {
			for ( int y = top; y < bottom; y++ ) {
				image.setRGB ( x, y, argb );
			}
		}
	}
}
