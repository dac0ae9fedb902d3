package q1;

/** Stand-in for the ads SDK's initialisation listener: called once initialising is done. */
public interface b_2 {
    void a();
}
