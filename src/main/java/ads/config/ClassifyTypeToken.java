package ads.config;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import module.entity.ClassifyBean;

/** The Gson type of the cloud policy "classify_policy". */
public class ClassifyTypeToken extends TypeToken<List<ClassifyBean>> {
}
