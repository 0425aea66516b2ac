package cn.pelbelor.interactclass.network;

public final class R {
    @SuppressWarnings("unused")
    private R() {
    }
}
