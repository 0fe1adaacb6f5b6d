/*
 * Registers a two-level entry binding once, when the class loads. encode never returns: null ends
 * in NullPointerException, and anything else in ClassCastException.
 */
package unnamed;

public final class EntryListConverter implements Converter
{
	public static final EntryListConverter INSTANCE = new EntryListConverter();
	
	static
	{
		// Built inside out: bind ArgHandler(1), index that binding with 2, bind it again, then
		// register the result.
		ReflectUtils.register(ReflectUtils.bindEntry(EntryClass.class,
			ReflectUtils.indexEntry(ReflectUtils.bindEntry(EntryClass.class, new ArgHandler(1)), 2)));
	}
	
	@Override
	public void encode(Object value, Object writer)
	{
		if (value == null)
		{
			ValueWriter out = (ValueWriter) writer;
			throw null;
		}
		throw new ClassCastException();
	}
}
