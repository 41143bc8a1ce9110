// A plain stand-in for the ImageNet classifier server, whose trained image model can't be had here:
// it scores three categories, ids 0, 1 and 2, by the image's mean red, green and blue over 255.
package ws.alnodex.kaggle.restaurants.features.imagenet;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.awt.image.BufferedImage;
import java.io.IOException;
import javax.imageio.ImageIO;
import ws.alnodex.kaggle.restaurants.features.imagenet.ImageNetProtos.Categories;
import ws.alnodex.kaggle.restaurants.features.imagenet.ImageNetProtos.Category;
import ws.alnodex.kaggle.restaurants.features.imagenet.ImageNetProtos.Image;

public class ImageNetStandIn implements ImageNetGrpc.ImageNet {

  @Override
  public void classify(Image request, StreamObserver<Categories> responseObserver) {
    BufferedImage image;
    try {
      image = ImageIO.read(request.getData().newInput());
    } catch (IOException | RuntimeException e) {
      image = null;
    }
    if (image == null) {
      responseObserver.onError(
          Status.INVALID_ARGUMENT.withDescription("not a decodable image").asRuntimeException());
      return;
    }
    double[] sums = new double[3];
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        int rgb = image.getRGB(x, y);
        for (int id = 0; id < 3; id++) {
          sums[id] += (rgb >> (16 - 8 * id)) & 0xff;
        }
      }
    }
    double pixels = (double) image.getWidth() * image.getHeight();
    Categories.Builder categories = Categories.newBuilder();
    for (int id = 0; id < 3; id++) {
      categories.addCategory(Category.newBuilder().setId(id).setScore((float) (sums[id] / pixels / 255)));
    }
    responseObserver.onNext(categories.build());
    responseObserver.onCompleted();
  }
}
