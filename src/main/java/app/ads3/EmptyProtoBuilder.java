package app.ads3;

import proto.BuilderTag;

public final class EmptyProtoBuilder extends ProtoBuilder implements MessageView {

   /**
    * The tag is ignored. The builder always starts from EmptyProto's default instance.
    */
   public EmptyProtoBuilder(BuilderTag tag) {
      super(EmptyProto.defaultInstance());
   }
}
