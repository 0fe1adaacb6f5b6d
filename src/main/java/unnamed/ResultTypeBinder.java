/*
 * Registers a descriptor for ResultType once, when the class loads, built by nesting a result
 * field with property 1 inside a result tag numbered 2.
 */
package unnamed;

public final class ResultTypeBinder implements Converter {
	public static final ResultTypeBinder INSTANCE = new ResultTypeBinder();

	static {
		DescriptorBuilder.register(DescriptorBuilder.withResultField(ResultType.class,
				DescriptorBuilder.withResultTag(DescriptorBuilder.withResultField(ResultType.class, new ResultFieldProperty(1)), 2)));
	}

	@Override
	public final void encode(Object value, Object target) {
		if (value == null) {
			ValueWriter writer = (ValueWriter) target;
			throw null;
		}
		throw new ClassCastException();
	}
}
