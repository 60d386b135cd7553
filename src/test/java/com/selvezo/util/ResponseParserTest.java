/*
 * Feeds hand-built JSON to ResponseParser and checks where each field lands. The startup test
 * shows that parseHomeData fills the objects passed to it rather than returning new ones, putting
 * each config block into a model field whose name differs from what it holds. The channel tests
 * check that the head list keeps only known types, and that the mixed list reads the total and
 * builds one model object per row type.
 */
package com.selvezo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selvezo.model.Account;
import com.selvezo.model.Bundle2;
import com.selvezo.model.Category;
import com.selvezo.model.Contact;
import com.selvezo.model.Episode;
import com.selvezo.model.Label;
import com.selvezo.model.ObjectList;
import com.selvezo.model.Option;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Preference;
import com.selvezo.model.Results;
import com.selvezo.model.Setting;
import com.selvezo.model.Video;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ResponseParserTest {

    @Test
    public void startupConfigFillsTheModelsTheScreensRead() throws Exception {
        // The string starts with a byte order mark, which the parser must skip before reading the
        // JSON.
        String config = "\ufeff{\"ver\":[{\"id\":\"7\",\"url\":\"http://x/app.apk\"}],\"img\":\"http://x/s.jpg\","
                + "\"spkctype\":[{\"id\":\"101\",\"title\":\"党性教育\"}],\"yytj\":{\"show\":\"1\"},\"dslm\":{\"id\":\"C1\"},"
                + "\"yjkc\":{\"id\":\"R1\",\"type\":\"VIDE\"},\"jrkb\":{\"id\":\"A1\",\"type\":\"ARTI\"},"
                + "\"sjb\":{\"id\":\"P1\",\"type\":\"PAPER\"},\"rmtj\":[{\"title\":\"推荐\",\"url\":\"home_tab1\"}]}";
        Account account = new Account();
        Label label = new Label();
        List<Category> types = new ArrayList<>();
        Setting setting = new Setting();
        Preference column = new Preference();
        Bundle2 remote = new Bundle2();
        Option paper = new Option();
        List<Contact> channels = new ArrayList<>();
        ResponseParser.parseHomeData(config, account, label, types, setting, column, remote, paper, channels);
        // Fields are placed by position, not by name: the version id goes into the user name and
        // the download link into the password. These asserts pin down the layout the screens read.
        assertEquals("7", account.getUserName());
        assertEquals("http://x/app.apk", account.getPassword());
        assertEquals("http://x/s.jpg", label.getText());
        assertEquals("101", types.get(0).getName());
        assertEquals("党性教育", types.get(0).getCode());
        assertEquals("1", setting.getValue());
        assertEquals("C1", column.getKey());
        assertEquals("R1", remote.getAlbum().getTitle());
        assertEquals("A1", remote.getArticle().getAuthor());
        assertEquals("PAPER", paper.getValue());
        assertEquals("home_tab1", channels.get(0).getPhone());
    }

    @Test
    public void channelPageGivesCarouselAndRowsOfTheThreeKinds() throws Exception {
        String page = "{\"head\":[{\"type\":\"VIDE\",\"id\":\"V1\",\"guid\":\"g1\",\"img\":\"i1\",\"title\":\"t1\"},"
                + "{\"type\":\"OTHER\",\"id\":\"X\"}],\"totle\":\"12\",\"list\":["
                + "{\"type\":\"VIDE\",\"id\":\"V2\",\"img\":[\"a\",\"\"],\"title\":\"v\",\"brief\":\"b\",\"tjtype\":\"t\","
                + "\"videolength\":[\"00:01:02\"],\"fenlei\":\"f\",\"guid\":\"g2\",\"url\":\"u\"},"
                + "{\"type\":\"VIDA\",\"id\":\"E1\",\"img\":[\"a\",\"b\",\"c\"],\"title\":\"e\",\"brief\":\"b\",\"fenlei\":\"f\","
                + "\"tjtype\":\"t\",\"videolength\":[\"1\",\"2\",\"3\"]},"
                + "{\"type\":\"ARTI\",\"id\":\"A1\",\"layout\":\"1\",\"brief\":\"b\",\"img\":[\"p\"],\"fenlei\":\"f\","
                + "\"title\":\"a\",\"url\":\"u\"}]}";
        List<Object> head = ResponseParser.parseHeadList(page, new ObjectList());
        // The head entry of type OTHER is dropped, leaving only the video.
        assertEquals(1, head.size());
        assertEquals("g1", ((Video) head.get(0)).getGuiId());

        Results results = new Results();
        List<Object> rows = ResponseParser.parseMixedList(page, results);
        // The total comes from the "totle" field, given as a string and parsed to a number.
        assertEquals(12, results.getTotal());
        Video video = (Video) rows.get(0);
        assertEquals("a", video.getImgPath()[0]);
        assertNull(video.getImgPath()[1]);
        assertEquals("00:01:02", video.getLength()[0]);
        // Rows come back in input order, each as the model for its type: VIDE as Video, VIDA as
        // Episode, ARTI as PhonePaper. The article keeps only its first image, as a single string.
        Episode set = (Episode) rows.get(1);
        assertEquals("3", set.getTags()[2]);
        PhonePaper article = (PhonePaper) rows.get(2);
        assertEquals("p", article.getImg());
        assertTrue(rows.size() == 3);
    }
}
