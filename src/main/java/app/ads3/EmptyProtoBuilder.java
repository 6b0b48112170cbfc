/*
 * Builder seeded with EmptyProto's default instance; the tag is ignored.
 */
package app.ads3;

public final class EmptyProtoBuilder extends ProtoBuilder implements MessageView {

   public EmptyProtoBuilder(ConstructorTag tag) {
      super(EmptyProto.defaultInstance());
   }
}
