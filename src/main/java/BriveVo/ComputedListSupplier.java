/*
 * Produces its value on each get call by passing the binding descriptor's key and the list
 * currently returned by listSource to holder.params.compute, without caching anything between
 * calls.
 */
package BriveVo;

public final class ComputedListSupplier extends SupplierBase implements DataSupplier {
   public final ProviderHolder holder;
   public final ListSource listSource;
   public final ResourceBinding binding;

   public ComputedListSupplier(ProviderHolder holder, ListSource listSource, ResourceBinding binding) {
      super(0);
      this.holder = holder;
      this.listSource = listSource;
      this.binding = binding;
   }

   @Override
   public final Object get() {
      return this.holder.params
            .compute(this.binding.descriptor.key, this.listSource.get());
   }

}
