package cn.galvevex.feiyuexuetang.module.examination.b;

public interface PaperSessionProvider {
    PaperSession getPaperSession();
}
