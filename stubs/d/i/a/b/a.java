// Stand-in for the Croller knob's change listener, which no registry serves.
package d.i.a.b;

import com.sdsmdg.harjot.crollerTest.Croller;

public interface a {
    void a(Croller croller, int progress);

    void b(Croller croller);

    void c(Croller croller);
}
