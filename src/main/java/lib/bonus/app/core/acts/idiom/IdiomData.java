/*
 * Reads the idiom list once per process, keeps it in the singleton, and builds question material
 * from it: a random idiom, its characters, eight shuffled candidate characters, and four idioms
 * for a key. The methods that need the list call load first.
 */
package lib.bonus.app.core.acts.idiom;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.turntable.util.RandomUtil;
import app.util.LogUtil;

/**
 * The idioms of the guessing game, one a line in the app's asset idioms.txt, and the questions
 * made from them.
 */
public class IdiomData {
    public static final IdiomData INSTANCE = new IdiomData();
    public List<String> idioms;

    public static IdiomData getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two first calls cannot both read the asset. A read error keeps the
     * lines read so far, possibly none, and that partial or empty list is kept, so the asset is
     * not read again.
     */
    public synchronized List<String> load(Context context) {
        if (idioms == null) {
            idioms = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("idioms.txt"), "UTF-8"))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!TextUtils.isEmpty(line.trim())) {
                        idioms.add(line.trim());
                    }
                }
            } catch (IOException e) {
                LogUtil.log(e.getLocalizedMessage());
            }
        }
        return idioms;
    }

    public String nextIdiom(Context context) {
        List<String> all = load(context);
        // Null when the list is empty.
        return all.isEmpty() ? null : RandomUtil.pick(all);
    }

    /** The idiom's characters. */
    public List<String> getChars(Context context, String idiom) {
        if (idiom == null) {
            return null;
        }
        List<String> chars = new ArrayList<>();
        for (int i = 0; i < idiom.length(); i++) {
            chars.add(String.valueOf(idiom.charAt(i)));
        }
        return chars;
    }

    /** Eight characters to choose from: the idiom's own and others from other idioms, shuffled. */
    public List<String> getCandidates(String idiom, Context context) {
        List<String> candidates = getChars(context, idiom);
        if (candidates == null || load(context).size() < 2) {
            return null;
        }
        // For a four-character idiom, the loop adds four more characters not already present, each
        // taken from a random position of a random idiom, which may be the idiom itself.
        while (candidates.size() < 8) {
            String other = RandomUtil.pick(idioms);
            String c = String.valueOf(other.charAt(RandomUtil.randomInt(0, other.length() - 1)));
            if (!candidates.contains(c)) {
                candidates.add(c);
            }
        }
        Collections.shuffle(candidates);
        return candidates;
    }

    /** Four idioms, those holding the key first. */
    public List<String> getKeywords(String key, Context context) {
        List<String> keywords = new ArrayList<>();
        for (String idiom : load(context)) {
            // The size check keeps at most four matches; an empty key matches nothing, so all four
            // are then drawn at random.
            if (keywords.size() < 4 && !TextUtils.isEmpty(key) && idiom.contains(key)) {
                keywords.add(idiom);
            }
        }
        // The random fill can repeat an idiom or a match already taken, and with an empty list the
        // result is empty.
        while (keywords.size() < 4 && !idioms.isEmpty()) {
            keywords.add(RandomUtil.pick(idioms));
        }
        return keywords;
    }
}
