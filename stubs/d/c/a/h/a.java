// Stand-in for the QuadFlask colour picker's OK-button callback (no members are called).
package d.c.a.h;

public interface a {
}
