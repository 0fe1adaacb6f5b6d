package unnamed;

public final class EntryListConverter implements Converter
{
	public static final EntryListConverter INSTANCE = new EntryListConverter();
	
	static
	{
		ReflectUtils.register(ReflectUtils.bindEntry(EntryClass.class,
			ReflectUtils.indexEntry(ReflectUtils.bindEntry(EntryClass.class, new ArgHandler(1)), 2)));
	}
	
	@Override
	public void encode(Object __value, Object __writer)
	{
		// Always throws: NullPointerException for null via throw null, otherwise
		// ClassCastException.
		if (__value == null)
		{
			ValueWriter out = (ValueWriter) __writer;
			throw null;
		}
		throw new ClassCastException();
	}
}
