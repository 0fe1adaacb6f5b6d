package unnamed;

public final class EntryConverter implements Converter
{
	public static final EntryConverter INSTANCE = new EntryConverter();
	
	static
	{
		ReflectUtils.register(ReflectUtils.bindEntry(EntryClass.class,
			ReflectUtils.indexEntry(ReflectUtils.bindEntry(EntryClass.class,
				ReflectUtils.indexEntry(ReflectUtils.bindEntry(EntryClass.class,
					new ArgHandler(1)), 2)), 3)));
	}
	
	@Override
	public void encode(Object value, Object writer)
	{
		// encode never completes. Null triggers NullPointerException via throw null, and every
		// other value ClassCastException.
		if (value == null)
		{
			ValueWriter out = (ValueWriter) writer;
			throw null;
		}
		throw new ClassCastException();
	}
}
