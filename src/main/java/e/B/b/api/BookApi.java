package e.B.b.api;

import com.web.ibook.entity.AutoComplete;
import com.web.ibook.entity.BaseUrlEntity;
import com.web.ibook.entity.BookClassify;
import com.web.ibook.entity.BookDetailEntity;
import com.web.ibook.entity.BookList;
import com.web.ibook.entity.DraraTorEntity;
import com.web.ibook.entity.HotWord;
import com.web.ibook.entity.IBookChaptersEntity;
import com.web.ibook.entity.SpecialEntity;
import com.web.ibook.entity.TsEntity;
import com.web.ibook.entity.UnlockBean;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The book content API. Lists answer pages of ApiConfig.pageSize books (rank and new books take
 * the page, from 1; the others answer the first); gender is the sp_sex value (1 female, 2 male).
 */
public interface BookApi {

    /** Asked on the bootstrap client; the reply is encrypted (BodyCrypto). */
    @GET("v1/base_url")
    Observable<BaseUrlEntity> getBaseUrl();

    /** A feed by its relative URL: "v2/card/gender/%s/picked/%s" or "/v1/special_list". */
    @GET
    Observable<DraraTorEntity> getCityByUrl(@Url String url);

    /**
     * These are the categories whose ids feed the classify book lists below.
     */
    @GET("v1/classify")
    Observable<BookClassify> getBookClassify();

    /**
     * There is no page or type parameter, so this answers the first page only.
     */
    @GET("v1/classify/{id}/books")
    Observable<BookList> getBooklistByClassify(@Path("id") String classifyId);

    /** type 1 finished books, 2 serialised ones. */
    @GET("v1/classify/{id}/books")
    Observable<BookList> getFinishedBooklistByType(@Path("id") String classifyId, @Query("type") int type);

    /** Books whose title or author holds the keyword. */
    @GET("v1/search")
    Observable<BookList> searchBooks(@Query("keyword") String keyword);

    @GET("v1/search/hot_words")
    Observable<HotWord> getHotWords();

    /**
     * Retrofit encodes the keyword as a query value, and a null keyword drops the parameter.
     */
    @GET("v1/search/suggest")
    Observable<AutoComplete> getAutoComplete(@Query("keyword") String keyword);

    /** Books by popularity. */
    @GET("v1/rank")
    Observable<BookList> getBookRank(@Query("gender") int gender, @Query("page") int page);

    /** Books by date, newest first. */
    @GET("v1/new_books")
    Observable<BookList> getNewBooks(@Query("gender") int gender, @Query("page") int page);

    @GET("v1/special/{id}")
    Observable<SpecialEntity> getSpecialDetail(@Path("id") String id);

    /**
     * The id fills one path segment. Retrofit escapes characters such as a slash here, unlike the
     * encoded paths of getChapterContent.
     */
    @GET("v1/book/{id}")
    Observable<BookDetailEntity> getBookDetail(@Path("id") String bookId);

    /**
     * This returns the chapter list only; each body comes through getChapterContent.
     */
    @GET("v1/book/{id}/chapters")
    Observable<IBookChaptersEntity> getChapters(@Path("id") String bookId);

    /**
     * A chapter body on the chapter client (HttpManager.requestChapterContent): baseUrl
     * "chapter/{bookId}", path the chapter id. Each byte decodes with SpUtil.decodeByte(b, index).
     */
    @GET("{base}/{path}")
    Observable<ResponseBody> getChapterContent(@Path(value = "base", encoded = true) String baseUrl,
                                               @Path(value = "path", encoded = true) String path);

    @GET("v1/config")
    Observable<UnlockBean> getGlobalConfig();

    @GET("v1/ts")
    Observable<TsEntity> getCurrentTs();

    /** The latest chapter of each book in ids (comma separated). */
    @GET("v1/books/status")
    Observable<BookList> getLatestStatus(@Query("ids") String ids);
}
