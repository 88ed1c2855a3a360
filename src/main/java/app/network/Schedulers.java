package app.network;

import g.a.h.b_2;
import g.a.m_2;
import g.a.o_2;

/**
 * description: 切换线程的类
 */
public class Schedulers {
    public static Schedulers instance = null;

    /**
     * The method is already synchronized, so the inner block only re-takes the same lock.
     */
    public static synchronized Schedulers getInstance() {
        if (instance == null) {
            synchronized (Schedulers.class) {
                if (instance == null) {
                    instance = new Schedulers();
                }
            }
        }
        return instance;
    }

    /**
     * Transformer applied with compose so every caller uses the same pair of schedulers.
     */
    public <T> m_2<T, T> applySchedulers() {
        return upstream -> upstream
                .b(mainScheduler())
                .a(ioScheduler());
    }

    public o_2 mainScheduler() {
        return b_2.b();
    }

    public o_2 ioScheduler() {
        return g.a.a.b.b_2.a();
    }
}
