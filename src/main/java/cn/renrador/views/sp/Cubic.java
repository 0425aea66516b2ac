package cn.renrador.views.sp;

/**
 * The cubic a + b*t + c*t^2 + d*t^3 of one spline segment, evaluated for t in [0, 1].
 */
public class Cubic {
    private double a, b, c, d;

    public void set(double a, double b, double c, double d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public double eval(double t) {
        return ((d * t + c) * t + b) * t + a;
    }
}
