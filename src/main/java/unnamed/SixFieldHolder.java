/*
 * Copies six values from a SixFieldSource into typed final fields. Any value of the wrong type
 * throws ClassCastException in the constructor, and nulls are copied as null.
 */
package unnamed;

@SuppressWarnings({"ConstantConditions", "unused"})
public final class SixFieldHolder {
    public final FieldA fieldA;
    public final FieldB fieldB;
    public final FieldC fieldC;
    public final FieldD fieldD;
    public final FieldE fieldE;
    public final FieldF fieldF;

    public SixFieldHolder(SixFieldSource source) {
        this.fieldA = (FieldA) source.fieldA;
        this.fieldB = (FieldB) source.fieldB;
        this.fieldC = (FieldC) source.fieldC;
        this.fieldD = (FieldD) source.fieldD;
        this.fieldE = (FieldE) source.fieldE;
        this.fieldF = (FieldF) source.fieldF;
    }
}
