/*
 * Builds a ConfigProto, starting from its default instance. Before each edit, if the held instance
 * was already built, it calls copyOnWrite and clears isBuilt. Each setter returns this, so calls
 * can be chained.
 */
package app.ads3;

public final class ConfigProtoBuilder extends ProtoBuilder implements MessageView {

   public ConfigProtoBuilder() {
      super(ConfigProto.defaultInstance());
   }

   /**
    * The tag is ignored; this only delegates to the no-argument constructor.
    */
   public ConfigProtoBuilder(ConstructorTag tag) {
      this();
   }

   public final ConfigProtoBuilder clearField() {
      if(super.isBuilt) {
         copyOnWrite();
         super.isBuilt = false;
      }

      ConfigProto.clearEntry((ConfigProto)super.instance);
      return this;
   }

   public final ConfigProtoBuilder setField(ConfigEntry entry) {
      if(super.isBuilt) {
         copyOnWrite();
         super.isBuilt = false;
      }

      ConfigProto.setEntry((ConfigProto)super.instance, entry);
      return this;
   }
}
