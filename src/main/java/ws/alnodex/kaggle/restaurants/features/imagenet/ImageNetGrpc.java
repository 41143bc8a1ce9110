package ws.alnodex.kaggle.restaurants.features.imagenet;

import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

@javax.annotation.Generated("by gRPC proto compiler")
public class ImageNetGrpc {

  private ImageNetGrpc() {}

  public static final String SERVICE_NAME = "ws.alnodex.kaggle.restaurants.features.imagenet.ImageNet";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<ImageNetProtos.Image,
      ImageNetProtos.Categories> METHOD_CLASSIFY =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "ws.alnodex.kaggle.restaurants.features.imagenet.ImageNet", "Classify"),
          io.grpc.protobuf.ProtoUtils.marshaller(ImageNetProtos.Image.getDefaultInstance()),
          io.grpc.protobuf.ProtoUtils.marshaller(ImageNetProtos.Categories.getDefaultInstance()));

  public static ImageNetStub newStub(io.grpc.Channel channel) {
    return new ImageNetStub(channel);
  }

  public static ImageNetBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new ImageNetBlockingStub(channel);
  }

  public static ImageNetFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new ImageNetFutureStub(channel);
  }

  public static interface ImageNet {

    public void classify(ImageNetProtos.Image request,
        io.grpc.stub.StreamObserver<ImageNetProtos.Categories> responseObserver);
  }

  public static interface ImageNetBlockingClient {

    public ImageNetProtos.Categories classify(ImageNetProtos.Image request);
  }

  public static interface ImageNetFutureClient {

    public com.google.common.util.concurrent.ListenableFuture<ImageNetProtos.Categories> classify(
        ImageNetProtos.Image request);
  }

  public static class ImageNetStub extends io.grpc.stub.AbstractStub<ImageNetStub>
      implements ImageNet {
    private ImageNetStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ImageNetStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ImageNetStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ImageNetStub(channel, callOptions);
    }

    @Override
    public void classify(ImageNetProtos.Image request,
        io.grpc.stub.StreamObserver<ImageNetProtos.Categories> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_CLASSIFY, getCallOptions()), request, responseObserver);
    }
  }

  public static class ImageNetBlockingStub extends io.grpc.stub.AbstractStub<ImageNetBlockingStub>
      implements ImageNetBlockingClient {
    private ImageNetBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ImageNetBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ImageNetBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ImageNetBlockingStub(channel, callOptions);
    }

    @Override
    public ImageNetProtos.Categories classify(ImageNetProtos.Image request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_CLASSIFY, getCallOptions(), request);
    }
  }

  public static class ImageNetFutureStub extends io.grpc.stub.AbstractStub<ImageNetFutureStub>
      implements ImageNetFutureClient {
    private ImageNetFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ImageNetFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ImageNetFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ImageNetFutureStub(channel, callOptions);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<ImageNetProtos.Categories> classify(
        ImageNetProtos.Image request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_CLASSIFY, getCallOptions()), request);
    }
  }

  private static final int METHODID_CLASSIFY = 0;

  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final ImageNet serviceImpl;
    private final int methodId;

    public MethodHandlers(ImageNet serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CLASSIFY:
          serviceImpl.classify((ImageNetProtos.Image) request,
              (io.grpc.stub.StreamObserver<ImageNetProtos.Categories>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static io.grpc.ServerServiceDefinition bindService(
      final ImageNet serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(METHOD_CLASSIFY,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ImageNetProtos.Image,
                ImageNetProtos.Categories>(
                  serviceImpl, METHODID_CLASSIFY)))
        .build();
  }
}
