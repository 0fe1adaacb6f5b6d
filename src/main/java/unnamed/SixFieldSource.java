package unnamed;

/**
 * The client settings handed to a Play services client: six optional values, none set by default.
 */
public final class SixFieldSource {
    public Object fieldA;
    public Object fieldB;
    public Object fieldC;
    public Object fieldD;
    public Object fieldE;
    public Object fieldF;
}
