/*
 * Turns response text, mostly JSON and one XML format, into the app's model objects. Each public
 * static method takes the raw response and, in most cases, model objects or lists supplied by the
 * caller, which it fills in place or appends to. Most JSON methods first pass the text through
 * stripBom, so a leading byte-order mark does not break the JSON constructor. Reads through
 * getString, getJSONArray or getJSONObject throw JSONException when a key is missing, while
 * opt-style reads yield empty strings. The XML method also increments SearchActivity.resultOffset,
 * a static counter shared with that class, for each result it rejects.
 */
package com.selvezo.util;

import com.selvezo.cpcnet.SearchActivity;
import com.selvezo.model.Account;
import com.selvezo.model.Album;
import com.selvezo.model.Article;
import com.selvezo.model.Batch;
import com.selvezo.model.Bundle2;
import com.selvezo.model.Category;
import com.selvezo.model.Contact;
import com.selvezo.model.Episode;
import com.selvezo.model.ItemPage;
import com.selvezo.model.Item;
import com.selvezo.model.Label;
import com.selvezo.model.ObjectList;
import com.selvezo.model.Option;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Playlist;
import com.selvezo.model.Preference;
import com.selvezo.model.Results;
import com.selvezo.model.Setting;
import com.selvezo.model.Video;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

public class ResponseParser {

	/**
	 * 过滤0xfeff
	 *
	 * @param sourceStr
	 */
	private static String stripBom(String sourceStr) {
		// Removes only one leading U+FEFF mark, so a second leading mark would remain; null or
		// text without the mark is returned unchanged.
		if (sourceStr != null && sourceStr.startsWith("\ufeff")) {
			return sourceStr.substring(1);
		} else
			return sourceStr;
	}

	/**
	 * 获取集数
	 *
	 * @param sourceStr
	 */
	public static String extractTotle(String sourceStr) {
		// Finds the total by plain text search rather than by JSON parsing: it takes the
		// characters after "totle":" up to the next quote-comma pair, so {"totle":"12","list":[]}
		// gives 12. The key must be present, with a quoted value followed by a comma. Otherwise
		// the result does not come from that key, or substring throws
		// StringIndexOutOfBoundsException.
		int start = sourceStr.indexOf("\"totle\":\"");
		String end = "\",";
		int last = sourceStr.indexOf(end, start + "\"totle\":\"".length());
		start = start + "\"totle\":\"".length();
		String totle = sourceStr.substring(start, last);
		return totle;
	}

	/**
	 * Unlike extractTotle, parses the whole text as JSON, with no BOM stripping. Any JSONException
	 * (bad JSON or a missing key) is printed and swallowed, so the caller gets null instead of an
	 * exception.
	 */
	public static String parseTotle(String pageResponse) {
		String totle = null;
		try {
			JSONObject respData = new JSONObject(pageResponse);

			totle = respData.getString("totle");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return totle;
	}

	/**
	 * Fills the supplied objects from one home-page response. account and label are optional and
	 * skipped when null; every other argument must be non-null, and the two lists are appended to,
	 * not cleared. The sections "ver", "spkctype", "yytj", "dslm", "yjkc", "jrkb", "sjb" and
	 * "rmtj" are read with get methods, so a missing one throws JSONException and leaves the
	 * arguments filled so far already changed.
	 */
	public static void parseHomeData(String pageResponse, Account account, Label label, List<Category> categories,
			Setting setting, Preference preference, Bundle2 bundle, Option option, List<Contact> contacts)
			throws JSONException {

		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);
		// Only the first "ver" entry is used. opt(0) gives null for an empty array, which matters
		// only when an account is passed, because the entry is read inside that branch.
		JSONArray jsonarray1 = respData.getJSONArray("ver");
		JSONObject jsonobject1 = (JSONObject) jsonarray1.opt(0);

		if (account != null) {
			// The entry's "id" goes to the user name and its "url" to the password field.
			account.setUserName(jsonobject1.getString("id"));
			account.setPassword(jsonobject1.getString("url"));
		}

		if (label != null) {
			label.setText(respData.getString("img"));
		}

		JSONArray jsonarray2 = respData.getJSONArray("spkctype");
		int categoryCount = jsonarray2.length();
		for (int i = 0; i < categoryCount; i++) {
			Category category = new Category();
			JSONObject jsonobject2 = (JSONObject) jsonarray2.opt(i);
			// Each category takes its name from "id" and its code from "title", in array order.
			category.setName(jsonobject2.getString("id"));
			category.setCode(jsonobject2.getString("title"));
			categories.add(category);
		}

		JSONObject jSONObject = respData.getJSONObject("yytj");
		// These sections use optString, so a missing field inside a present object becomes an
		// empty string rather than an error.
		setting.setValue(jSONObject.optString("show"));

		JSONObject dslmObj = respData.getJSONObject("dslm");
		preference.setKey(dslmObj.optString("id"));

		JSONObject yjkcObj = respData.getJSONObject("yjkc");
		// A fresh Album and Article are built and attached to the bundle, replacing what it held;
		// the "type" values become the album cover and the article source.
		Album newAlbum = new Album();
		newAlbum.setTitle(yjkcObj.optString("id"));
		newAlbum.setCover(yjkcObj.optString("type"));
		bundle.setAlbum(newAlbum);

		JSONObject jrkbObj = respData.getJSONObject("jrkb");
		Article newArticle = new Article();
		newArticle.setAuthor(jrkbObj.optString("id"));
		newArticle.setSource(jrkbObj.optString("type"));
		bundle.setArticle(newArticle);

		JSONObject rdjmObj = respData.getJSONObject("sjb");
		option.setKey(rdjmObj.optString("id"));
		option.setValue(rdjmObj.optString("type"));

		JSONArray jSONArray = respData.getJSONArray("rmtj");
		int j = jSONArray.length();
		for (int i = 0; i < j; i++) {
			Contact contact = new Contact();
			JSONObject jSONObject2 = (JSONObject) jSONArray.opt(i);
			// One contact is built per "rmtj" entry, with "title" as the name and "url" as the
			// phone.
			contact.setName(jSONObject2.getString("title"));
			contact.setPhone(jSONObject2.getString("url"));
			contacts.add(contact);
		}
	}

	/**
	 * Sets the playlist index to the numeric "totle" value and appends one Episode per "vidalist"
	 * entry to playlist.getClips(), then returns the same playlist. A non-numeric total throws
	 * NumberFormatException before any clip is added.
	 */
	public static Playlist parseVideoListPage(String pageResponse, Playlist playlist) throws JSONException {
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);
		int count = Integer.valueOf(respData.getString("totle"));
		playlist.setIndex(count);
		// videoList
		JSONArray jSONArray = respData.getJSONArray("vidalist");
		int j = jSONArray.length();
		for (int i = 0; i < j; i++) {
			Episode episode = new Episode();
			JSONObject jSONObject = (JSONObject) jSONArray.opt(i);
			episode.setId(jSONObject.getString("id"));

			JSONArray jSONArray2 = jSONObject.getJSONArray("imglist");
			int k = jSONArray2.length();
			String[] jSONArray3 = new String[k];
			for (int ii = 0; ii < k; ii++) {
				// Every image entry is copied as its toString form, so here empty strings stay
				// empty strings instead of leaving null slots.
				jSONArray3[ii] = jSONArray2.get(ii).toString();
			}
			episode.setImages(jSONArray3);
			episode.setDesc(jSONObject.getString("title"));
			playlist.getClips().add(episode);
		}

		return playlist;
	}

	/**
	 * Builds a new list that mixes Video, Episode and PhonePaper objects, chosen by each entry's
	 * "type" of "VIDE", "VIDA" or "ARTI". Entries of any other type are skipped, so the list can
	 * be shorter than "list". The numeric "totle" is stored in results before any entry is read.
	 */
	public static List<Object> parseMixedList(String pageResponse, Results results) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);
		int count = Integer.valueOf(respData.getString("totle"));
		results.setTotal(count);
		// videoList
		JSONArray jSONArray = respData.getJSONArray("list");
		int j = jSONArray.length();
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < j; i++) {

			JSONObject jSONObject = (JSONObject) jSONArray.opt(i);
			// Each branch test reads "type" with getString, so an entry without a type throws
			// JSONException rather than being skipped.
			if ("VIDE".equals(jSONObject.getString("type"))) {
				// 视频
				Video video = new Video();
				video.setVideoId(jSONObject.getString("id"));
				JSONArray jSONArray2 = jSONObject.getJSONArray("img");
				int k = jSONArray2.length();
				String[] vars = new String[k];
				for (int ii = 0; ii < k; ii++) {

					// Empty image strings are not copied; their slot stays null while the array
					// keeps its full length, so ["a","","b"] becomes {"a", null, "b"}.
					if (!jSONArray2.get(ii).toString().equals("")) {
						vars[ii] = jSONArray2.get(ii).toString();

					}
				}
				video.setImgPath(vars);
				video.setTitle(jSONObject.getString("title"));
				video.setBrief(jSONObject.getString("brief"));
				video.setTjType(jSONObject.getString("tjtype"));
				JSONArray jSONArray3 = jSONObject.getJSONArray("videolength");
				int m = jSONArray3.length();
				String[] leng = new String[m];
				for (int ii = 0; ii < m; ii++) {
					// Lengths follow the same rule: an empty string leaves a null slot.
					if (!jSONArray3.get(ii).toString().equals("")) {
						leng[ii] = jSONArray3.get(ii).toString();

					}
				}

				video.setLength(leng);
				video.setFenLei(jSONObject.getString("fenlei"));
				video.setGuiId(jSONObject.getString("guid"));
				video.setUrl(jSONObject.getString("url"));
				video.setType(jSONObject.getString("type"));
				items.add(video);
			} else if ("VIDA".equals(jSONObject.getString("type"))) {
				// 视频集
				Episode episode = new Episode();
				episode.setId(jSONObject.getString("id"));

				JSONArray jSONArray2 = jSONObject.getJSONArray("img");
				int k = jSONArray2.length();
				String[] vars = new String[k];
				for (int ii = 0; ii < k; ii++) {

					if (!jSONArray2.get(ii).toString().equals("")) {
						vars[ii] = jSONArray2.get(ii).toString();
					}
				}

				episode.setImages(vars);
				episode.setDesc(jSONObject.getString("title"));
				episode.setSummary(jSONObject.getString("brief"));
				episode.setCover(jSONObject.getString("fenlei"));
				episode.setTjType(jSONObject.getString("tjtype"));
				JSONArray jSONArray3 = jSONObject.getJSONArray("videolength");
				int m = jSONArray3.length();
				String[] leng = new String[m];
				for (int ii = 0; ii < m; ii++) {
					if (!jSONArray3.get(ii).toString().equals("")) {
						leng[ii] = jSONArray3.get(ii).toString();
					}
				}
				// For VIDA entries, the videolength array is stored as the episode's tags, and the
				// fenlei value is stored as its cover.
				episode.setTags(leng);
				episode.setKind(jSONObject.getString("type"));
				items.add(episode);
			} else if ("ARTI".equals(jSONObject.getString("type"))) {
				// 文章
				PhonePaper paper = new PhonePaper();
				
				paper.setId(jSONObject.getString("id"));
				
				paper.setLayoutNum(jSONObject.getString("layout"));
				paper.setBrief(jSONObject.getString("brief"));
				JSONArray jSONArray2 = jSONObject.getJSONArray("img");
				int k = jSONArray2.length();
				String[] vars = new String[k];
				for (int ii = 0; ii < k; ii++) {

					if (!jSONArray2.get(ii).toString().equals("")) {
						vars[ii] = jSONArray2.get(ii).toString();

					}
				}
				// The main image is the first slot. An empty first image string gives null here
				// even when later images exist, and an empty "img" array also gives null.
				paper.setImg(k > 0 ? vars[0] : null);
				paper.setImgList(vars);
				paper.setFenLei(jSONObject.getString("fenlei"));
				paper.setTitle(jSONObject.getString("title"));
				paper.setUrl(jSONObject.getString("url"));
				paper.setType(jSONObject.getString("type"));
				items.add(paper);
			}

		}
		return items;
	}

	/**
	 * Reads the "head" array into a new list of Episode, Video or PhonePaper by "type", skipping
	 * other types. The key must be present: optJSONArray returns null for a missing key, and the
	 * length call then throws NullPointerException. Each element must be an object with a "type"
	 * key.
	 */
	public static List<Object> parseHeadList(String pageResponse, ObjectList objectList) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);

		JSONArray jSONArray = respData.optJSONArray("head");
		int j = jSONArray.length();
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < j; i++) {
			JSONObject jSONObject = (JSONObject) jSONArray.optJSONObject(i);
			if ("VIDA".equals(jSONObject.getString("type"))) {

				// 视频集
				Episode episode = new Episode();
				episode.setId(jSONObject.optString("id"));

				// A single image url is stored in a three-slot array with only the first slot
				// filled, the same shape other parsers produce; the other slots stay null.
				String[] vars = new String[3];
				vars[0] = jSONObject.optString("img");

				episode.setImages(vars);
				episode.setKind(jSONObject.optString("type"));
				episode.setTjType(jSONObject.optString("tjtype"));
				episode.setDesc(jSONObject.optString("title"));
				items.add(episode);
			} else if ("VIDE".equals(jSONObject.getString("type"))) {
				// 视频

				Video video = new Video();
				video.setVideoId(jSONObject.optString("id"));
				video.setGuiId(jSONObject.optString("guid"));

				String[] vars = new String[3];
				vars[0] = jSONObject.optString("img");
				video.setImgPath(vars);
				video.setType(jSONObject.optString("type"));
				video.setTjType(jSONObject.optString("tjtype"));
				video.setUrl(jSONObject.optString("url"));
				video.setTitle(jSONObject.optString("title"));
				items.add(video);
			} else if ("ARTI".equals(jSONObject.getString("type"))) {
				// 文章
				PhonePaper paper = new PhonePaper();
				paper.setId(jSONObject.optString("id"));
				paper.setTitle(jSONObject.optString("title"));
				paper.setUrl(jSONObject.optString("url"));
				paper.setImg(jSONObject.optString("img"));
				items.add(paper);
			}
		}
		return items;
	}

	/**
	 * Copies "liveurl" into the video's guid field and "img" into the first of three image slots;
	 * missing keys give empty strings.
	 */
	public static void parseLiveInfo(String pageResponse, Video video) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);
		video.setGuiId(respData.optString("liveurl"));

		String[] item = new String[3];
		item[0] = respData.optString("img");
		video.setImgPath(item);
	}

	public static List<Video> parseVideoItems(String pageResponse, Album album) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);
		// optString gives an empty string for a missing total, which Integer.valueOf rejects with
		// NumberFormatException, so the key is still required.
		int count = Integer.valueOf(respData.optString("totle"));
		album.setCount(count);
		// videoList

		JSONArray jSONArray = respData.optJSONArray("vidalist");
		int j = jSONArray.length();
		 List<Video> videos = new ArrayList<Video>();
		for (int i = 0; i < j; i++) {
			JSONObject jSONObject = (JSONObject) jSONArray.opt(i);
			Video m = new Video();
			m.setVideoId(jSONObject.optString("id"));
			m.setTitle(jSONObject.optString("title"));

			JSONArray jSONArray2 = jSONObject.getJSONArray("imglist");
			int k = jSONArray2.length();
			String[] vars = new String[k];
			for (int ii = 0; ii < k; ii++) {

				if (!jSONArray2.get(ii).toString().equals("")) {
					vars[ii] = jSONArray2.get(ii).toString();

				}
			}
			m.setImgPath(vars);
			
			m.setGuiId(jSONObject.optString("guid"));
			String[] s = new String[3];
			// The single "videolength" value fills only the first of three length slots.
			s[0] = jSONObject.optString("videolength");

			m.setLength(s);
			m.setFdate(jSONObject.optString("fdate"));
			String imgPath = jSONObject.optString("url");
			m.setUrl(imgPath);

			videos.add(m);

		}
		return videos;
	}

	/**
	 * Same steps as parseVideoItems, but reads the "videolist" key. The image is one "img" string
	 * stored as the video's cover, not an image array.
	 */
	public static List<Video> parseVideoListItems(String pageResponse, Album album) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);
		int count = Integer.valueOf(respData.optString("totle"));
		album.setCount(count);
		// videoList

		JSONArray jSONArray = respData.optJSONArray("videolist");
		int j = jSONArray.length();
		List<Video> videos = new ArrayList<Video>();
		for (int i = 0; i < j; i++) {
			JSONObject jSONObject = (JSONObject) jSONArray.opt(i);
			Video m = new Video();
			m.setVideoId(jSONObject.optString("id"));
			m.setTitle(jSONObject.optString("title"));

			m.setCover(jSONObject.optString("img"));
			m.setGuiId(jSONObject.optString("guid"));
			String[] s = new String[3];
			s[0] = jSONObject.optString("videolength");

			m.setLength(s);
			m.setFdate(jSONObject.optString("fdate"));
			String imgPath = jSONObject.optString("url");
			m.setUrl(imgPath);
			videos.add(m);
		}
		return videos;
	}

	/**
	 * Expects the response to be a bare JSON array rather than an object. Appends one Episode per
	 * element to the caller's list: "id", "img" as the first image slot, "title" as the
	 * description and "ftime" as the date. Missing fields become empty strings.
	 */
	public static void parseAlbumList(String pageResponse, List<Episode> episodes) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONArray jSONArray = new JSONArray(filter);
		int j = jSONArray.length();

		for (int i = 0; i < j; i++) {

			// A non-object element gives null here, and the next optString call throws
			// NullPointerException.
			JSONObject jSONObject = (JSONObject) jSONArray.optJSONObject(i);
			Episode m = new Episode();
			m.setId(jSONObject.optString("id"));

			String url = jSONObject.optString("img");
			String urls[] = new String[3];
			urls[0] = url;
			m.setImages(urls);

			m.setDesc(jSONObject.optString("title"));

			m.setDate(jSONObject.optString("ftime"));

			episodes.add(m);
		}
	}

	/**
	 * Only the first "artilist" entry is read: its title becomes the headline and its url the
	 * subtitle. An empty array yields null from optJSONObject(0), followed by a
	 * NullPointerException.
	 */
	public static void parseArticleLink(String pageResponse, Article article) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);
		JSONArray jSONArray2 = respData.getJSONArray("artilist");
		JSONObject jSONObject2 = jSONArray2.optJSONObject(0);
		article.setHeadline(jSONObject2.optString("title"));
		article.setSubtitle(jSONObject2.optString("url"));
	}

	/**
	 * Returns just the "title" of each "tlist" entry, in order; a missing title adds an empty
	 * string.
	 */
	public static List<String> parseTitleList(String pageResponse) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);
		JSONArray jSONArray = respData.getJSONArray("tlist");
		int j = jSONArray.length();
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < j; i++) {
			JSONObject jSONObject = (JSONObject) jSONArray.optJSONObject(i);
			String imgPath = jSONObject.optString("title");

			items.add(imgPath);
		}
		return items;
	}

	public static void parseDataValues(String pageResponse, List<String> values) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);

		JSONArray jSONArray = respData.getJSONArray("data");
		int j = jSONArray.length();
		// The last four "data" entries are never read: with 10 entries only indexes 0 to 5 are
		// added, and with four or fewer nothing is added. Each entry read must be an object with a
		// "value" key.
		for (int i = 0; i < j - 4; i++) {
			JSONObject jSONObject = jSONArray.getJSONObject(i);
			String temp = jSONObject.getString("value");
			values.add(temp);
		}
	}

	// 解析 XML 结果：读取总数，并生成视频和视频集列表
	public static List<Object> parseXmlResults(String pageResponse, Batch batch) throws XmlPullParserException,
			ParserConfigurationException, SAXException, NullPointerException, IOException {
		// Stays null when no list element is found under a results element, so callers get null
		// rather than an empty list.
		List<Object> dataItems = null;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// 禁止解析外部实体
		try {
			// With external general and parameter entities turned off, the parser does not load
			// outside resources. If either call throws, any remaining call is skipped and entity
			// reference expansion is turned off instead.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			factory.setExpandEntityReferences(false);
		}
		DocumentBuilder builder = factory.newDocumentBuilder();
		// The string is parsed as it is; unlike the JSON parsers, no byte-order mark is stripped
		// first.
		StringReader sr = new StringReader(pageResponse);
		InputSource is = new InputSource(sr);

		Document doc = builder.parse(is);
		// getElementsByTagName searches the whole tree, so nested results elements are visited as
		// well as the root.
		NodeList rootList = doc.getElementsByTagName("results");
		int rootSize = rootList.getLength();

		for (int rootIndex = 0; rootIndex < rootSize; rootIndex++) {
			Node node = rootList.item(rootIndex);
			String attr = node.getNodeName();
			if (node.getNodeType() == Node.ELEMENT_NODE && "results".equals(attr)) {
				NodeList pageList = node.getChildNodes();
				int pageSize = pageList.getLength();
				for (int pageIndex = 0; pageIndex < pageSize; pageIndex++) {
					Node node1 = pageList.item(pageIndex);
					if (node1.getNodeType() == Node.ELEMENT_NODE) {
						// An empty total element sets the count to 0; non-numeric text throws
						// NumberFormatException.
						if ("total".equals(node1.getNodeName())) {
							if (node1.getFirstChild() != null) {
								int count = Integer.valueOf(node1.getFirstChild().getNodeValue());
								batch.setCount(count);
							} else {
								batch.setCount(0);
							}
						}

						if ("list".equals(node1.getNodeName())) {
							Node videoNode = node1;
							NodeList videoNodeList = videoNode.getChildNodes();
							// A new list is created for each list element, so if several appear,
							// only the items of the last one are returned.
							dataItems = new ArrayList<Object>();

							int videoNodeListLength = videoNodeList.getLength();
							for (int videoNodeListIndex = 0; videoNodeListIndex < videoNodeListLength; videoNodeListIndex++) {

								Node node2 = videoNodeList.item(videoNodeListIndex);
								// Only children named page are read; whitespace text nodes and
								// other elements between pages are ignored.
								if ("page".equals(node2.getNodeName())) {
									NodeList pageNodeList = node2.getChildNodes();
									int pageNodeListLength = pageNodeList.getLength();
									// 遍历某一page下的属性及值
									for (int pageNodeListIndex = 0; pageNodeListIndex < pageNodeListLength; pageNodeListIndex++) {
										Node node3 = pageNodeList.item(pageNodeListIndex);
										if (node3.getNodeType() == Node.ELEMENT_NODE
												&& "type".equals(node3.getNodeName())) {
											if (node3.getFirstChild() != null) {

												// Once a type child is found, the whole page is
												// scanned again from its first child, so fields may
												// come before or after the type element. A page
												// whose type text matches neither value adds
												// nothing.
												if ("视频".equals(node3.getFirstChild().getNodeValue())) {
													Video video = new Video();
													// A video is kept only when its icon yields an
													// accepted id. A page with no icon element leaves
													// add false and drops the video without touching
													// SearchActivity.resultOffset.
													boolean add = false;
													for (int videoIndex = 0; videoIndex < pageNodeListLength; videoIndex++) {
														Node node4 = pageNodeList.item(videoIndex);
														if (node4.getNodeType() == Node.ELEMENT_NODE) {
															if ("title".equals(node4.getNodeName())) {

																if (node4.getFirstChild() != null) {
																	video.setTitle(node4.getFirstChild().getNodeValue());
																} else {
																	video.setTitle("");
																}
															}

															else if ("type".equals(node4.getNodeName())) {

																if (node4.getFirstChild() != null) {
																	video.setType(node4.getFirstChild().getNodeValue());
																} else {
																	video.setType("");
																}
															}

															else if ("url".equals(node4.getNodeName())) {

																if (node4.getFirstChild() != null) {
																	video.setUrl(node4.getFirstChild().getNodeValue());
																} else {
																	video.setUrl("");
																}
															}

															else if ("icon".equals(node4.getNodeName())) {
																String[] imgPath = new String[3];
																if (node4.getFirstChild() != null) {
																	imgPath[0] = node4.getFirstChild().getNodeValue();
																	// The id is the icon file name between the last '/'
																	// and the last '.' (or the end if the name has none),
																	// cut to 32 characters. For
																	// example, "a/b/" followed by 40 letters and ".jpg"
																	// yields the first 32 of those letters. Shorter
																	// names, or names with '-' or '_' in the first 32
																	// characters, are rejected.
																	int index = imgPath[0].lastIndexOf("/");
																	int index1 = imgPath[0].lastIndexOf(".");
																	if (index1 <= index)
																		index1 = imgPath[0].length();
																	String id = imgPath[0].substring(index + 1,
																			index1);
																	if (id.length() >= 32) {
																		id = id.substring(0, 32);
																		if (id.contains("-") || id.contains("_")) {
																			// The shared static SearchActivity.resultOffset
																			// grows by one for each icon rejected here or in the
																			// short-name branch below, and this method never
																			// resets it.
																			SearchActivity.resultOffset++;
																			add = false;
																		} else {
																			video.setGuiId(id);
																			add = true;
																		}
																	} else {
																		SearchActivity.resultOffset++;
																		add = false;
																	}
																	// The raw icon url is stored whether or not the id
																	// was accepted.
																	video.setImgPath(imgPath);
																} else {
																	imgPath[0] = "";
																	video.setImgPath(imgPath);
																}

															}

															else if ("tip".equals(node4.getNodeName())) {

																String[] videoLength = new String[3];

																if (node4.getFirstChild() != null) {
																	videoLength[0] = node4.getFirstChild()
																			.getNodeValue();
																} else {
																	videoLength[0] = "";
																}
																video.setLength(videoLength);
															}

															else if ("description"
																	.equals(node4.getNodeName())) {

																if (node4.getFirstChild() != null) {
																	video.setBrief(node4.getFirstChild().getNodeValue());
																} else {
																	video.setBrief("");
																}
															}

															else if ("pubtime".equals(node4.getNodeName())) {

																if (node4.getFirstChild() != null) {
																	video.setFdate(node4.getFirstChild().getNodeValue());
																} else {
																	video.setFdate("");
																}
															}

															else if ("cid".equals(node4.getNodeName())) {

																if (node4.getFirstChild() != null) {
																	// The cid is upper-cased here, while the JSON
																	// parsers keep the case they receive.
																	video.setVideoId(
																			node4.getFirstChild().getNodeValue().toUpperCase());
																} else {
																	video.setVideoId("");
																}
															} else if ("epid".equals(node4.getNodeName())) {
															}
														}
													}
													// add holds the outcome of the last icon element
													// seen, so when a page has several icons only the
													// final one decides.
													if (add)
														dataItems.add(video);
												} else if ("视频集".equals(node3.getFirstChild().getNodeValue())) {
													// Video sets are always added, with no icon check.
													// Fields without text become empty strings; fields
													// that do not appear keep whatever a new Episode
													// holds.
													Episode episode = new Episode();
													for (int videoIndex = 0; videoIndex < pageNodeListLength; videoIndex++) {
														Node node4 = pageNodeList.item(videoIndex);
														if (node4.getNodeType() == Node.ELEMENT_NODE) {
															if ("title".equals(node4.getNodeName().toString())) {

																if (node4.getFirstChild() != null) {
																	episode.setDesc(node4.getFirstChild().getNodeValue());
																} else {
																	episode.setDesc("");
																}
															}

															else if ("type".equals(node4.getNodeName())) {

																if (node4.getFirstChild() != null) {
																	episode.setKind(node4.getFirstChild().getNodeValue());
																} else {
																	episode.setKind("");
																}
															}

															else if ("url".equals(node4.getNodeName())) {

																if (node4.getFirstChild() != null) {
																	episode.setUrl(node4.getFirstChild().getNodeValue());
																} else {
																	episode.setUrl("");
																}
															}

															else if ("icon".equals(node4.getNodeName())) {
																if (node4.getFirstChild() != null) {
																	String[] imgPath = new String[3];
																	imgPath[0] = node4.getFirstChild().getNodeValue();
																	episode.setImages(imgPath);
																} else {
																	String[] ph1 = new String[3];
																	ph1[0] = "";
																	episode.setImages(ph1);
																}
															}

															else if ("description"
																	.equals(node4.getNodeName())) {

																if (node4.getFirstChild() != null) {
																	episode.setSummary(
																			node4.getFirstChild().getNodeValue());
																} else {
																	episode.setSummary("");
																}
															}

															else if ("pubtime".equals(node4.getNodeName())) {

																if (node4.getFirstChild() != null) {
																	episode.setDate(node4.getFirstChild().getNodeValue());
																} else {
																	episode.setDate("");
																}
															} else if ("cid".equals(node4.getNodeName())) {

																if (node4.getFirstChild() != null) {
																	episode.setId(node4.getFirstChild().getNodeValue()
																			.toUpperCase());
																} else {
																	episode.setId("");
																}
															}
														}
													}

													dataItems.add(episode);
												}
											}
										}
									}
								}
							}
						}

					}
				}
			}
		}
		return dataItems;
	}

	/**
	 * Sets the page count from the numeric "totle" and appends one Item per "tlist" entry to
	 * channelPage.getItems(). The fields are cross-mapped: "logo" goes to date, "title" to url,
	 * "ver" to image and "url" to summary. All four keys are required.
	 */
	public static void parseChannelList(String pageResponse, ItemPage channelPage) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);

		int page = Integer.valueOf(respData.getString("totle"));
		channelPage.setPage(page);

		JSONArray jSONArray = respData.getJSONArray("tlist");
		int j = jSONArray.length();
		for (int i = 0; i < j; i++) {
			Item channel = new Item();
			JSONObject jSONObject = (JSONObject) jSONArray.opt(i);
			channel.setDate(jSONObject.getString("logo"));
			channel.setUrl(jSONObject.getString("title"));
			channel.setImage(jSONObject.getString("ver"));
			channel.setSummary(jSONObject.getString("url"));
			channelPage.getItems().add(channel);
		}
	}

	/**
	 * Fills the passed episode in place and returns it, mapping "zhujiang" to source, "fenlei" to
	 * cover and "brief" to author. Each "videolist" entry becomes a Video appended to
	 * album.getVideos(), so a second call on the same object adds the videos again.
	 */
	public static Episode parseAlbumDetail(String pageResponse, Episode album) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);
		album.setId(respData.getString("id"));
		String imgUrl = respData.optString("img");

		String[] vars = new String[3];
		vars[0] = imgUrl;
		album.setImages(vars);
		album.setDesc(respData.getString("title"));

		album.setSource(respData.getString("zhujiang"));

		album.setCover(respData.getString("fenlei"));
		album.setAuthor(respData.getString("brief"));
		// The episode total is kept as the raw string in headline and is not parsed to a number.
		album.setHeadline(respData.getString("totle"));

		JSONArray jSONArray = respData.getJSONArray("videolist");
		int j = jSONArray.length();
		for (int i = 0; i < j; i++) {
			Video m = new Video();
			JSONObject jSONObject = (JSONObject) jSONArray.opt(i);
			// Each entry requires id, guid, title, fdate and url, while img and videolength fall
			// back to empty strings.
			m.setVideoId(jSONObject.getString("id"));
			m.setGuiId(jSONObject.getString("guid"));
			String[] vars1 = new String[3];
			vars1[0] = jSONObject.optString("img");
			m.setImgPath(vars1);
			m.setTitle(jSONObject.getString("title"));
			m.setFdate(jSONObject.getString("fdate"));
			String[] vars2 = new String[3];
			vars2[0] = jSONObject.optString("videolength");
			m.setLength(vars2);
			m.setUrl(jSONObject.getString("url"));

			album.getVideos().add(m);
		}
		return album;
	}

	/**
	 * Builds a new list with one PhonePaper per "artilist" entry; id, title, fdate and url are all
	 * required.
	 */
	public static List<PhonePaper> parseArticleList(String pageResponse) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);
		JSONArray jSONArray = respData.getJSONArray("artilist");
		int j = jSONArray.length();
		List<PhonePaper> papers = new ArrayList<PhonePaper>();
		for (int i = 0; i < j; i++) {
			PhonePaper paper = new PhonePaper();
			JSONObject jSONObject = (JSONObject) jSONArray.opt(i);
			paper.setId(jSONObject.getString("id"));
			paper.setTitle(jSONObject.getString("title"));
			paper.setFdate(jSONObject.getString("fdate"));
			paper.setUrl(jSONObject.getString("url"));
			papers.add(paper);
		}
		return papers;
	}

	public static Video parseVideoDetail(String pageResponse) throws JSONException {
		// 过滤0xfeff
		String filter = stripBom(pageResponse);
		JSONObject respData = new JSONObject(filter);
		// The key read here is "videlist". One Video is reused for every entry, so each entry
		// overwrites the previous values and the last entry wins; an empty array returns a Video
		// with no fields set.
		JSONArray jSONArray = respData.getJSONArray("videlist");
		int j = jSONArray.length();
		Video m = new Video();
		for (int i = 0; i < j; i++) {
			JSONObject jSONObject = (JSONObject) jSONArray.optJSONObject(i);
			m.setVideoId(jSONObject.optString("id"));
			m.setTitle(jSONObject.optString("title"));

			m.setBrief(jSONObject.optString("brief"));
			String[] var = new String[3];
			var[0] = jSONObject.optString("videolength");
			m.setLength(var);
			m.setGuiId(jSONObject.optString("guid"));
			m.setUrl(jSONObject.optString("url"));
			m.setFdate(jSONObject.optString("fdate"));
			m.setTjType(jSONObject.optString("tjtype"));

			String[] var1 = new String[3];
			var1[0] = jSONObject.optString("img");
			m.setImgPath(var1);

			// "album_id" is kept in the video's extra field.
			m.setExtra(jSONObject.optString("album_id"));

		}
		return m;
	}
}
