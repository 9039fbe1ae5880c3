/*
 * Exposes one accessor through which an implementing object hands out its PaperSession.
 */
package cn.galvevex.feiyuexuetang.module.examination.session;

public interface PaperSessionProvider {
    PaperSession getPaperSession();
}
