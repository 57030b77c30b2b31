// Stand-in for the QuadFlask colour picker's colour-changed listener, which no registry serves.
package d.c.a;

public interface e_2 {
    void a(int color);
}
