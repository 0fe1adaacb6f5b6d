package unnamed;

import java.io.IOException;

/**
 * Keyed writer of objects and longs; each write returns a writer.
 */
public interface ValueWriter
{
	ValueWriter writeObject(FieldKey name, Object value) throws IOException;
	ValueWriter writeLong(FieldKey name, long value) throws IOException;
}
