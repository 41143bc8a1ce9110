/*
 * Tests the generated ImageNet gRPC bindings by serving a small lambda implementation on a free
 * local port and calling it through the blocking, async and future stubs. start and stop give each
 * test its own server and channel. The Timeout rule fails any test that runs past ten seconds. The
 * success tests compare against EXPECTED, which is derived from IMAGE, and the error test sends an
 * empty image to reach the INVALID_ARGUMENT branch.
 */
package ws.alnodex.kaggle.restaurants.features.imagenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import java.util.concurrent.CompletableFuture;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;
import ws.alnodex.kaggle.restaurants.features.imagenet.ImageNetProtos.Categories;
import ws.alnodex.kaggle.restaurants.features.imagenet.ImageNetProtos.Category;
import ws.alnodex.kaggle.restaurants.features.imagenet.ImageNetProtos.Image;

public class ImageNetGrpcTest {
  private static final Image IMAGE = Image.newBuilder().setData(ByteString.copyFromUtf8("abc")).build();
  // What the implementation below computes from IMAGE: its size as the id, its first byte as the score.
  private static final Categories EXPECTED = Categories.newBuilder()
      .addCategory(Category.newBuilder().setId(3).setScore('a')).build();

  @Rule
  public final Timeout timeout = Timeout.seconds(10);

  private Server server;
  private ManagedChannel channel;

  @Before
  public void start() throws Exception {
    // For "abc" the reply has id 3 and score byteAt(0) = 97, so it equals the 'a' given to
    // setScore in EXPECTED.
    server = ServerBuilder.forPort(0).addService(ImageNetGrpc.bindService((request, observer) -> {
      ByteString data = request.getData();
      // Empty data, as in Image.getDefaultInstance(), ends the call with INVALID_ARGUMENT and
      // sends no reply. The return keeps onNext from running after onError.
      if (data.isEmpty()) {
        observer.onError(Status.INVALID_ARGUMENT.withDescription("no image").asRuntimeException());
        return;
      }
      observer.onNext(Categories.newBuilder()
          .addCategory(Category.newBuilder().setId(data.size()).setScore(data.byteAt(0))).build());
      observer.onCompleted();
    })).build().start();
    channel = ManagedChannelBuilder.forAddress("localhost", server.getPort()).usePlaintext().build();
  }

  @After
  public void stop() {
    // shutdownNow does not wait for calls still in progress, unlike shutdown.
    channel.shutdownNow();
    server.shutdownNow();
  }

  @Test
  public void blockingStubReturnsTheAnswer() {
    assertEquals(EXPECTED, ImageNetGrpc.newBlockingStub(channel).classify(IMAGE));
  }

  @Test
  public void asyncStubHandsTheAnswerThenCompletion() throws Exception {
    CompletableFuture<Categories> done = new CompletableFuture<>();
    ImageNetGrpc.newStub(channel).classify(IMAGE, new StreamObserver<Categories>() {
      // Holds the single reply until onCompleted hands it to the future. An error completes the
      // future exceptionally instead, so done.get() throws an ExecutionException.
      private Categories answer;

      @Override
      public void onNext(Categories value) {
        answer = value;
      }

      @Override
      public void onError(Throwable t) {
        done.completeExceptionally(t);
      }

      @Override
      public void onCompleted() {
        done.complete(answer);
      }
    });
    assertEquals(EXPECTED, done.get());
  }

  @Test
  public void futureStubReturnsTheAnswer() throws Exception {
    assertEquals(EXPECTED, ImageNetGrpc.newFutureStub(channel).classify(IMAGE).get());
  }

  @Test
  public void serverErrorReachesTheBlockingCaller() {
    StatusRuntimeException e = assertThrows(StatusRuntimeException.class,
        () -> ImageNetGrpc.newBlockingStub(channel).classify(Image.getDefaultInstance()));
    // The code the server passed to onError reaches the client's status unchanged.
    assertEquals(Status.Code.INVALID_ARGUMENT, e.getStatus().getCode());
  }
}
