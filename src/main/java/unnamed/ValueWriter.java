package unnamed;

import java.io.IOException;

public interface ValueWriter
{
	/**
	 * Each write returns a ValueWriter, so calls can be chained.
	 */
	ValueWriter writeObject(FieldKey __name, Object __value) throws IOException;
	ValueWriter writeLong(FieldKey __name, long __value) throws IOException;
}
