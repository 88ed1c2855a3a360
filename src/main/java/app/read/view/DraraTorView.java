package app.read.view;

import com.web.ibook.entity.DraraTorEntity;

import java.util.List;

/**
 * Screen contract DraraTorObserver fills with either a book list or an empty state.
 */
public interface DraraTorView {

    void showBooks(List<DraraTorEntity.DataBean> books);

    void showEmpty();
}
