// Starts the stand-in classifier on a free localhost port and classifies the image files named.
package ws.alnodex.kaggle.restaurants.features.imagenet;

import com.google.protobuf.ByteString;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.StatusRuntimeException;
import java.nio.file.Files;
import java.nio.file.Path;
import ws.alnodex.kaggle.restaurants.features.imagenet.ImageNetProtos.Category;
import ws.alnodex.kaggle.restaurants.features.imagenet.ImageNetProtos.Image;

public class ImageNetExample {

  public static void main(String[] files) throws Exception {
    // Port 0 asks for any free port. server.getPort() below reads the port actually bound, so the
    // channel can only be built after start().
    Server server = ServerBuilder.forPort(0)
        .addService(ImageNetGrpc.bindService(new ImageNetStandIn())).build().start();
    // usePlaintext matches the server, which is built without TLS.
    ManagedChannel channel =
        ManagedChannelBuilder.forAddress("localhost", server.getPort()).usePlaintext().build();
    ImageNetGrpc.ImageNetBlockingStub classifier = ImageNetGrpc.newBlockingStub(channel);
    for (String file : files) {
      Image image = Image.newBuilder()
          .setData(ByteString.copyFrom(Files.readAllBytes(Path.of(file)))).build();
      try {
        // A call the server rejects, such as bytes it cannot decode, arrives as
        // StatusRuntimeException and is printed, so the remaining files are still tried. An
        // unreadable file throws from readAllBytes outside this try and ends main.
        for (Category category : classifier.classify(image).getCategoryList()) {
          System.out.println(file + "\t" + category.getId() + "\t" + category.getScore());
        }
      } catch (StatusRuntimeException e) {
        System.out.println(file + "\t" + e.getStatus());
      }
    }
    // The channel waits at most ten seconds to close, while the server waits without limit.
    channel.shutdown().awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
    server.shutdown().awaitTermination();
  }
}
