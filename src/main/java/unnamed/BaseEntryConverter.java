package unnamed;

public final class BaseEntryConverter implements Converter
{
	public static final BaseEntryConverter INSTANCE = new BaseEntryConverter();

	static
	{
		ReflectUtils.register(ReflectUtils.bindEntry(
			EntryClass.class,
			new ArgHandler(1)));
	}

	@Override
	public void encode(Object __value, Object __writer)
	{
		// Never completes normally: null raises NullPointerException, and anything else
		// ClassCastException.
		if (__value == null)
		{
			ValueWriter out = (ValueWriter) __writer;
			throw null;
		}
		throw new ClassCastException();
	}
}
